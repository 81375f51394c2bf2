/*
 * Defines the dependency graph for the device detail screen. The builder binds the view instance
 * directly and takes the app-level component as a dependency. The built component fills the
 * injected fields of `DeviceDetailVpsActivity`, with page data coming from
 * `DeviceDetailPageModule`. Activity scope keeps one scoped instance per component.
 */
package com.project.bmp_vesselpressure.component;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_vesselpressure.mvp.view.DeviceDetailView;
import com.project.bmp_vesselpressure.module.DeviceDetailPageModule;
import com.project.bmp_vesselpressure.mvp.ui.activity.DeviceDetailVpsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 设备详情 Component 文件
 */
@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = DeviceDetailPageModule.class)
public interface DeviceDetailComponent {


    void inject(DeviceDetailVpsActivity activityComponent);

    @Component.Builder
    public interface DeviceDetailComponentBuilder {

        @BindsInstance
        DeviceDetailComponentBuilder view(DeviceDetailView view);

        /**
         * As a component dependency, the services this component exposes become available for
         * injection, not the component object itself.
         */
        DeviceDetailComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        DeviceDetailComponent build();
    }

}
