package com.project.bmp_pipeIndustry.di.component;

import com.jess.arms.a.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipeIndustry.app.contract.ClientListView;
import com.project.bmp_pipeIndustry.di.module.ReportDetailModule;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ReportDetailPpiActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for the report detail screen. It depends on a_2 and takes bindings
 * from ReportDetailModule.
 */
@ActivityScope
@Component(dependencies = a_2.class, modules = ReportDetailModule.class)
public interface ReportDetailComponent {
    void inject(ReportDetailPpiActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given object is bound as ClientListView, which is the view the presenter receives.
         */
        @BindsInstance
        ReportDetailComponent.Builder reportDetailView(ClientListView clientListView);

        Builder appComponent(a_2 appComponent);

        ReportDetailComponent build();
    }
}
