/*
 * Activity-scoped Dagger component that injects AcceptFormDetailActivity, using
 * AcceptFormDetailPageModule and objects exposed by the AppComponent dependency.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.AcceptFormDetailPageModule;
import com.project.bmp_business.mvp.ui.activity.AcceptFormDetailActivity;
import com.project.bmp_business.contract.RefreshView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    dependencies = com.jess.arms.di.component.AppComponent.class,
    modules = AcceptFormDetailPageModule.class)
public interface AcceptFormDetailComponent {
  void inject(AcceptFormDetailActivity activity);

  @Component.Builder
  interface AcceptFormDetailComponentBuilder {
    /**
     * The RefreshView passed here is bound as an instance. Both it and the app component must be
     * supplied before build().
     */
    @BindsInstance
    AcceptFormDetailComponentBuilder view(RefreshView detailView);

    AcceptFormDetailComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    AcceptFormDetailComponent build();
  }
}
