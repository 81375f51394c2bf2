/*
 * Dagger component for the report-revise tab screen, taking AppComponent, ActivityListModule
 * bindings and an ApprovalRecordView. The activity uses inject, while the fragment is injected
 * through the separately named injectFragment method.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.check.fragment.CheckReportReviseFragment;
import com.project.bmp_business.contract.ApprovalRecordView;
import com.project.bmp_business.di.module.ActivityListModule;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ActivityListModule.class, dependencies = AppComponent.class)
public interface CheckReportReviseTabComponent {
    void injectFragment(CheckReportReviseFragment fragment);
    void inject(CheckReportReviseTabActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(ApprovalRecordView view);
        CheckReportReviseTabComponent build();
    }
}
