/*
 * Declares the activity-scoped Dagger component that injects the device detail screen, taking
 * app-wide objects from AppComponent and screen bindings from DeviceDetailModule.
 */
package com.project.bmp_factoryCar.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_factoryCar.contract.DeviceReceiveView;
import com.project.bmp_factoryCar.di.module.DeviceDetailModule;
import com.project.bmp_factoryCar.mvp.ui.activity.DeviceDetailFcActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DeviceDetailModule.class)
public interface DeviceDetailComponent {
    void inject(DeviceDetailFcActivity activity);

    @Component.Builder
    interface Builder{
        Builder appComponent (AppComponent appComponent);

        /**
         * Puts the caller's DeviceReceiveView straight into the graph, so the presenter can
         * request it without a module method.
         */
        @BindsInstance
        Builder view(DeviceReceiveView view);

        DeviceDetailComponent build();
    }
}
