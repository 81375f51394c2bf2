package com.project.bmp_liftSite.di.component;

import com.jess.arms.a.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftSite.data.DeviceView;
import com.project.bmp_liftSite.di.pojo.DeviceDetailPojoModule;
import com.project.bmp_liftSite.mvp.ui.activity.DeviceDetailLfsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings live as long as one component instance. Both the view and the a_2 dependency
 * must be passed to the builder before build().
 */
@ActivityScope
@Component(
    modules = {DeviceDetailPojoModule.class},
    dependencies = {a_2.class}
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

    DeviceDetailComponent.Builder appComponent(a_2 appComponent);

    DeviceDetailComponent build();
  }
}
