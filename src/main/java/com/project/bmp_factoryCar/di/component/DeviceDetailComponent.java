package com.project.bmp_factoryCar.di.component;

import com.jess.arms.a.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_factoryCar.contract.DeviceReceiveView;
import com.project.bmp_factoryCar.di.module.DeviceDetailModule;
import com.project.bmp_factoryCar.mvp.ui.activity.DeviceDetailFcActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are cached per component instance, so a new component gives a fresh model,
 * presenter and page pojo.
 */
@ActivityScope
@Component(dependencies = a_2.class, modules = DeviceDetailModule.class)
public interface DeviceDetailComponent {
    void inject(DeviceDetailFcActivity activity);

    @Component.Builder
    interface Builder{
        Builder appComponent (a_2 appComponent);

        @BindsInstance
        Builder view(DeviceReceiveView view);

        DeviceDetailComponent build();
    }
}
