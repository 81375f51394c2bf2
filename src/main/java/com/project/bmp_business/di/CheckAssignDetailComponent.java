/*
 * Declares the Dagger graph that fills CheckAssignDetailActivity, pulling app-wide objects from
 * AppComponent and page bindings from CheckAssignDetailPageModule; callers set both builder
 * inputs, call build(), then call inject().
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.CheckAssignView;
import com.project.bmp_business.di.module.CheckAssignDetailPageModule;
import com.project.bmp_business.mvp.ui.activity.CheckAssignDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CheckAssignDetailPageModule.class)
public interface CheckAssignDetailComponent {
    void inject(CheckAssignDetailActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * Binds the given CheckAssignView into the graph so that module bindings can depend on it;
         * build() fails if it was never set.
         */
        @BindsInstance
        Builder view(CheckAssignView checkAssignView);
        Builder appComponent(AppComponent appComponent);

        CheckAssignDetailComponent build();
    }

}
