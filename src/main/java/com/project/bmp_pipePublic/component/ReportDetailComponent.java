package com.project.bmp_pipePublic.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipePublic.mvp.contract.CheckReportView;
import com.project.bmp_pipePublic.di.pojo.LaFilePojoModule;
import com.project.bmp_pipePublic.mvp.ui.activity.ReportDetailPppActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Takes its app-wide objects from an AppComponent instance. Bindings scoped with ActivityScope are created
 * once per built component.
 */
@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = LaFilePojoModule.class)
public interface ReportDetailComponent {
  void inject(ReportDetailPppActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * The view is bound into the graph as given, and the builder has to receive it before build().
     */
    @BindsInstance
    Builder view(CheckReportView view);

    Builder appComponent(AppComponent appComponent);

    ReportDetailComponent build();
  }
}
