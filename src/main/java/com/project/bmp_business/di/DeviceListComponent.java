package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.PunchBaseView;
import com.project.bmp_business.di.module.DeviceListModule;
import com.project.bmp_business.mvp.ui.activity.DeviceListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for the device list screen. App-level objects come from the app
 * component and the device list from DeviceListModule.
 */
@ActivityScope
@Component(modules = {DeviceListModule.class},
        dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface DeviceListComponent {
    void inject(DeviceListActivity activity);

    @Component.Builder
    interface DeviceListComponentBuilder {
        @BindsInstance
        DeviceListComponentBuilder view(PunchBaseView view);

        DeviceListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        DeviceListComponent build();
    }
}
