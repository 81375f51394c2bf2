package com.project.bmp_liftSite.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftSite.data.CheckPlanView;
import com.project.bmp_liftSite.di.pojo.LaFilePojoModule;
import com.project.bmp_liftSite.mvp.ui.activity.ReportDetailLfsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings live as long as one component instance. Both the view and the AppComponent dependency
 * must be passed to the builder before build().
 */
@ActivityScope
@Component(
    modules = {LaFilePojoModule.class},
    dependencies = {AppComponent.class}
)
public interface ReportDetailComponent {
  void inject(ReportDetailLfsActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * The bound view becomes injectable as CheckPlanView; it may not be null.
     */
    @BindsInstance
    ReportDetailComponent.Builder view(CheckPlanView view);

    ReportDetailComponent.Builder appComponent(AppComponent appComponent);

    ReportDetailComponent build();
  }
}
