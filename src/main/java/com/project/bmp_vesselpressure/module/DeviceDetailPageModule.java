/*
 * Provides a fresh `DeviceDetailPagePojoVps` for the device detail page. Activity scope makes it
 * one shared instance per component.
 */
package com.project.bmp_vesselpressure.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;

import dagger.Module;
import dagger.Provides;

/**
 * 设备详情页面数据管道
 */
@Module
public abstract class DeviceDetailPageModule {
    @ActivityScope
    @Provides
    static DeviceDetailPagePojoVps provideDeviceDetailPagePojo() {
        return new DeviceDetailPagePojoVps();
    }
}
