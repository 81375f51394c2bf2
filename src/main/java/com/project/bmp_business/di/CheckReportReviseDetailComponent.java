/*
 * Dagger component for CheckReportReviseDetailActivity, combining AppComponent, LaFileModule
 * bindings and the supplied PageRefreshView. The builder needs both inputs before build, and
 * inject is then called with the activity.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.PageRefreshView;
import com.project.bmp_business.di.module.LaFileModule;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 报备整改
 */

@ActivityScope
@Component(modules = LaFileModule.class, dependencies = AppComponent.class)
public interface CheckReportReviseDetailComponent {
    void inject(CheckReportReviseDetailActivity activity);

    @Component.Builder
    interface Builder {
        Builder activityComponent(AppComponent activityComponent);
        /**
         * The view passed here is the one PageRefreshView the graph supplies to every dependent
         * that asks for that type.
         */
        @BindsInstance
        Builder view(PageRefreshView view);
        CheckReportReviseDetailComponent build();
    }
}
