package com.project.bmp_pipePublic.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipePublic.mvp.contract.ReportListView;
import com.project.bmp_pipePublic.di.pojo.DeviceGyogdListModule;
import com.project.bmp_pipePublic.mvp.ui.activity.DeviceListPppActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Takes its app-wide objects from an AppComponent instance. Bindings scoped with ActivityScope are created
 * once per built component.
 */
@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = DeviceGyogdListModule.class)
public interface DeviceListComponent {

  void inject(DeviceListPppActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * The view is bound into the graph as given, and the builder has to receive it before build().
     */
    @BindsInstance
    Builder view(ReportListView view);

    Builder appComponent(AppComponent appComponent);

    DeviceListComponent build();
  }
}
