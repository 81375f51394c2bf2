/*
 * Declares a fragment-scoped Dagger graph shared by MainEmptyFragment and MainEmptyFragmentSecond,
 * built from AppComponent and EmptyModuleThree.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.project.bmp_business.contract.ProgressBaseView;
import com.project.bmp_business.check.fragment.MainEmptyFragment;
import com.project.bmp_business.check.fragment.MainEmptyFragmentSecond;
import com.project.bmp_business.di.module.EmptyModuleThree;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = EmptyModuleThree.class)
public interface CheckAssignFragmentComponent {
    void inject(MainEmptyFragment fragment);
    void inject(MainEmptyFragmentSecond fragment);

    @Component.Builder
    interface Builder{
        /**
         * The ProgressBaseView passed here becomes the view binding for both inject targets, and a
         * component built once serves whichever fragment calls inject on it.
         */
        @BindsInstance
        Builder view(ProgressBaseView view);
        Builder appComponent(AppComponent appComponent);

        CheckAssignFragmentComponent build();
    }
}
