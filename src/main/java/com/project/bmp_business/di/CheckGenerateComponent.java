/*
 * Declares the Dagger graph used by the check-generate list screens, two activities and one
 * fragment, all fed by AppComponent and CheckPlanListModule, with a LoadingView2 bound through the
 * builder.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.LoadingView2;
import com.project.bmp_business.check.fragment.CheckGenerateListFragment;
import com.project.bmp_business.di.module.CheckPlanListModule;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListActivity;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CheckPlanListModule.class)
public interface CheckGenerateComponent {
    /**
     * The activity methods carry distinct names instead of overloading inject, so callers must
     * pick the method that matches their own type.
     */
    void injectListTab(CheckGenerateListTabActivity activity);
    void injectList(CheckGenerateListActivity activity);

    void inject(CheckGenerateListFragment fragment);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(LoadingView2 view);
        Builder appComponent(AppComponent appComponent);

        CheckGenerateComponent build();
    }
}
