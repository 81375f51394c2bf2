/*
 * Dagger component shared by the person management list tab activity and its list fragment. It
 * binds a RefreshStateView from the builder and lets the filter and work plan list module supply
 * the rest.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.FilterAndWorkPlanListModule;
import com.project.bmp_business.mvp.ui.activity.PersonManageListTabActivity;
import com.project.bmp_business.contract.RefreshStateView;
import com.project.bmp_business.check.fragment.PersonManageListFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {FilterAndWorkPlanListModule.class},
        dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface PersonManageListComponent {

    void inject(PersonManageListTabActivity author);

    // When the same component instance injects both the fragment and the activity, ActivityScope
    // objects are shared between the two.
    void injectPersonManageView(PersonManageListFragment fragment);

    @Component.Builder
    interface PersonManageListComponentBuilder {
        /**
         * Both setters must be called before build().
         */
        @BindsInstance
        PersonManageListComponentBuilder view(RefreshStateView view);

        PersonManageListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        PersonManageListComponent build();
    }
}
