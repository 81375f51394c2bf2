package com.project.bmp_liftSite.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftSite.data.DeviceView;
import com.project.bmp_liftSite.di.pojo.DeviceDetailPojoModule;
import com.project.bmp_liftSite.mvp.ui.activity.DeviceDetailLfsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings live as long as one component instance. Both the view and the AppComponent dependency
 * must be passed to the builder before build().
 */
@ActivityScope
@Component(
    modules = {DeviceDetailPojoModule.class},
    dependencies = {AppComponent.class}
)
public interface DeviceDetailComponent {
  void inject(DeviceDetailLfsActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * The bound view becomes injectable as DeviceView; it may not be null.
     */
    @BindsInstance
    DeviceDetailComponent.Builder view(DeviceView view);

    DeviceDetailComponent.Builder appComponent(AppComponent appComponent);

    DeviceDetailComponent build();
  }
}
