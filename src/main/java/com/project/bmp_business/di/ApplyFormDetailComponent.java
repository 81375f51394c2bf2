/*
 * Activity-scoped Dagger component that injects ApplyFormDetailActivity, combining
 * ApplyFormDetailPageModule with objects from the AppComponent dependency.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.ApplyFormDetailPageModule;
import com.project.bmp_business.mvp.ui.activity.ApplyFormDetailActivity;
import com.project.bmp_business.contract.DownloadView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    dependencies = com.jess.arms.di.component.AppComponent.class,
    modules = ApplyFormDetailPageModule.class)
public interface ApplyFormDetailComponent {
  void inject(ApplyFormDetailActivity activity);

  @Component.Builder
  interface ApplyFormDetailComponentBuilder {
    /**
     * Binds the DownloadView instance itself into the graph; build() needs it and the app
     * component to be set.
     */
    @BindsInstance
    ApplyFormDetailComponentBuilder view(DownloadView view);

    ApplyFormDetailComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    ApplyFormDetailComponent build();
  }
}
