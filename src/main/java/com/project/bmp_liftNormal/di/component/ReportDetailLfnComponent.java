/*
 * Declares the activity-scoped injector for ReportDetailLfnActivity, drawing shared services from
 * AppComponent and a single LaFilePojo from LaFilePojoModule; DaggerReportDetailLfnComponent
 * implements it.
 */
package com.project.bmp_liftNormal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftNormal.contract.CheckReportView;
import com.project.bmp_liftNormal.di.module.LaFilePojoModule;
import com.project.bmp_liftNormal.mvp.ui.activity.ReportDetailLfnActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LaFilePojoModule.class, dependencies = AppComponent.class)
public interface ReportDetailLfnComponent {

    /**
     * Fills the activity's presenter and filePojo fields; build() fails unless both builder inputs
     * were given.
     */
    void inject(ReportDetailLfnActivity activity);

    @Component.Builder
    interface ReportDetailLfnComponentBuilder {
        ReportDetailLfnComponentBuilder appComponent(AppComponent appComponent);

        @BindsInstance
        ReportDetailLfnComponentBuilder reportDetailView(CheckReportView view);

        ReportDetailLfnComponent build();
    }
}
