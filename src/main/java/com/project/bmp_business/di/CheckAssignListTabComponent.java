/*
 * Declares the Dagger graph for CheckAssignListTabActivity and CheckAssignListFragment, combining
 * AppComponent with ApplyFormListModule; one builder supplies the ChooseView and the AppComponent
 * before build().
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.ChooseView;
import com.project.bmp_business.check.fragment.CheckAssignListFragment;
import com.project.bmp_business.di.module.ApplyFormListModule;
import com.project.bmp_business.mvp.ui.activity.CheckAssignListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ApplyFormListModule.class)
public interface CheckAssignListTabComponent {
    void inject(CheckAssignListTabActivity activity);

    /**
     * Accepting the fragment here lets it be injected from an activity-scoped component, so scoped
     * objects it receives are shared with any other target that the same component instance
     * injects.
     */
    void inject(CheckAssignListFragment fragment);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(ChooseView view);
        Builder appComponent(AppComponent appComponent);

        CheckAssignListTabComponent build();
    }
}
