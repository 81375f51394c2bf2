/*
 * Dagger module supplying a new DeviceDetailPagePojoFc at activity scope, so injections within one
 * component share the same device-detail page object.
 */
package com.project.bmp_factoryCar.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_factoryCar.pojo.pagePojo.DeviceDetailPagePojoFc;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeviceDetailModule {
    @ActivityScope
    @Provides
    static DeviceDetailPagePojoFc provideDeviceDetailPagePojo() {
        return new DeviceDetailPagePojoFc();
    }
}
