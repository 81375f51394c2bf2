package com.project.bmp_liftSite.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftSite.data.DeviceListView;
import com.project.bmp_liftSite.di.pojo.DeviceListPojoModule;
import com.project.bmp_liftSite.mvp.ui.activity.DeviceListLfsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings live as long as one component instance. Both the view and the AppComponent dependency
 * must be passed to the builder before build().
 */
@ActivityScope
@Component(
    modules = {DeviceListPojoModule.class},
    dependencies = {AppComponent.class}
)
public interface DeviceListComponent {
  void inject(DeviceListLfsActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * The bound view becomes injectable as DeviceListView; it may not be null.
     */
    @BindsInstance
    DeviceListComponent.Builder view(DeviceListView view);

    DeviceListComponent.Builder appComponent(AppComponent appComponent);

    DeviceListComponent build();
  }
}
