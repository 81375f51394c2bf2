/*
 * Declares the Dagger component that fills the injected fields of the check task detail activity.
 * It combines bindings from the page module with objects the framework AppComponent exports.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.CheckTaskDetailPageModule;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;
import com.project.bmp_business.contract.CheckReportView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {CheckTaskDetailPageModule.class},
        dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface CheckTaskDetailComponent {

    // Call once the activity exists; Dagger then sets its injected fields from this component's
    // graph.
    void injectCheckTaskDetailActivity(CheckTaskDetailActivity author);

    @Component.Builder
    interface CheckTaskDetailComponentBuilder {
        @BindsInstance
        CheckTaskDetailComponentBuilder view(CheckReportView view);

        CheckTaskDetailComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        CheckTaskDetailComponent build();
    }
}
