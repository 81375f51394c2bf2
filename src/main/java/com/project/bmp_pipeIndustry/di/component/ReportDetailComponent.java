/*
 * Declares the report detail screen's component: a Builder that takes the screen's view and the
 * AppComponent, and an inject method for ReportDetailPpiActivity.
 */
package com.project.bmp_pipeIndustry.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipeIndustry.app.contract.ClientListView;
import com.project.bmp_pipeIndustry.di.module.ReportDetailModule;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ReportDetailPpiActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for the report detail screen. It depends on AppComponent and takes bindings
 * from ReportDetailModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReportDetailModule.class)
public interface ReportDetailComponent {
    void inject(ReportDetailPpiActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound under the ClientListView type. DaggerReportDetailComponent wraps that
         * type in an InstanceFactory and passes it to the presenter.
         */
        @BindsInstance
        ReportDetailComponent.Builder reportDetailView(ClientListView clientListView);

        Builder appComponent(AppComponent appComponent);

        ReportDetailComponent build();
    }
}
