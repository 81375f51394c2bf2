package com.project.bmp_business.di;

import com.jess.arms.a.a.a_2;
import com.jess.arms.di.scope.FragmentScope;
import com.project.bmp_business.contract.ProgressBaseView;
import com.project.bmp_business.check.fragment.MainEmptyFragment;
import com.project.bmp_business.check.fragment.MainEmptyFragmentSecond;
import com.project.bmp_business.di.module.EmptyModuleThree;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = a_2.class,modules = EmptyModuleThree.class)
public interface CheckAssignFragmentComponent {
    /**
     * Injecting both fragment types from one component instance gives them the same scoped
     * objects.
     */
    void injectEmpty(MainEmptyFragment fragment);
    void injectEmptySecond(MainEmptyFragmentSecond fragment);

    @Component.Builder
    interface Builder{
        /**
         * Makes the given ProgressBaseView injectable; build() requires it.
         */
        @BindsInstance
        Builder moduleInstance(ProgressBaseView view);
        Builder appComponent(a_2 appComponent);

        CheckAssignFragmentComponent build();
    }
}
