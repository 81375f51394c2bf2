/*
 * Defines the dependency graph for the check report detail screen, implemented by
 * `DaggerReportDetailComponent`. The builder binds the view and takes the app-level component.
 * `LaFileModule` adds an activity-scoped `LaFilePojo` that the presenter and activity share.
 * `build` needs both builder calls made first.
 */
package com.project.bmp_vesselpressure.component;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_vesselpressure.mvp.view.CheckReportView;
import com.project.bmp_vesselpressure.module.LaFileModule;
import com.project.bmp_vesselpressure.mvp.ui.activity.ReportDetailVpsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 检查详情 Component 文件
 */
@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = LaFileModule.class)
public interface ReportDetailComponent {

    void inject(ReportDetailVpsActivity activityComponent);

    @Component.Builder
    public interface ReportDetailComponentBuilder {

        @BindsInstance
        ReportDetailComponentBuilder view(CheckReportView view);

        ReportDetailComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        ReportDetailComponent build();
        }
}
