/*
 * Supplies one new DeviceDetailPagePojoLfn per activity-scoped component, such as
 * DeviceDetailLfnComponent, shared by every injection point in it.
 */
package com.project.bmp_liftNormal.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftNormal.pojo.pagePojo.DeviceDetailPagePojoLfn;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeviceDetailPagePojoModule {

    @ActivityScope
    @Provides
    static DeviceDetailPagePojoLfn provideDeviceDetailPagePojo() {
        return new DeviceDetailPagePojoLfn();
    }
}
