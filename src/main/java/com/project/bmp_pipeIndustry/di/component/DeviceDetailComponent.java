/*
 * Declares what the device detail screen's component provides: a Builder that takes the
 * DeviceDetailView and the AppComponent it depends on, and an inject method for
 * DeviceDetailPpiActivity.
 */
package com.project.bmp_pipeIndustry.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipeIndustry.app.contract.DeviceDetailView;
import com.project.bmp_pipeIndustry.di.module.DeviceDetailModule;
import com.project.bmp_pipeIndustry.mvp.ui.activity.DeviceDetailPpiActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for the device detail screen. It depends on AppComponent and takes bindings
 * from DeviceDetailModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = DeviceDetailModule.class)
public interface DeviceDetailComponent {
    void inject(DeviceDetailPpiActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view itself becomes the binding for DeviceDetailView, so anything in this graph
         * asking for that type gets this exact object.
         */
        @BindsInstance
        Builder view(DeviceDetailView view);

        Builder appComponent(AppComponent appComponent);

        DeviceDetailComponent build();
    }
}
