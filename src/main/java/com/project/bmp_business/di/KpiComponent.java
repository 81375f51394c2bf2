/*
 * Activity-scoped Dagger component that injects KpiActivity from KpiPageModule and the
 * AppComponent's objects.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.KpiPageModule;
import com.project.bmp_business.mvp.ui.activity.KpiActivity;
import com.project.bmp_business.contract.ListRefreshView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = KpiPageModule.class)
public interface KpiComponent {
  void inject(KpiActivity activity);

  @Component.Builder
  interface KpiComponentBuilder {
    /**
     * The ListRefreshView set here is served as an instance; both setters must be called before
     * build().
     */
    @BindsInstance
    KpiComponentBuilder view(ListRefreshView view);

    KpiComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    KpiComponent build();
  }
}
