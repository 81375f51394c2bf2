/*
 * Dagger component that injects ReportDetailFcActivity at activity scope. Its builder needs both a
 * CheckReportView instance and the app-wide AppComponent before build(), and LaFileModule supplies
 * one LaFilePojo per component for inject to place into the activity.
 */
package com.project.bmp_factoryCar.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_factoryCar.contract.CheckReportView;
import com.project.bmp_factoryCar.di.module.LaFileModule;
import com.project.bmp_factoryCar.mvp.ui.activity.ReportDetailFcActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {LaFileModule.class})
public interface ReportDetailFcComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder setView(CheckReportView view);

        Builder setAppComponent(AppComponent appComponent);

        ReportDetailFcComponent build();
    }

    void inject(ReportDetailFcActivity activity);
}
