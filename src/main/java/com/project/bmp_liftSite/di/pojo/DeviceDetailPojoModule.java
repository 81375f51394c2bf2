/*
 * Declares the Dagger binding for DeviceDetailPagePojoLfs, marked activity scoped and built with
 * its no-argument constructor.
 */
package com.project.bmp_liftSite.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftSite.pagePojo.DeviceDetailPagePojoLfs;

import dagger.Module;
import dagger.Provides;

/**
 * <p>
 * 描述：DeviceDetailPojo
 */
@Module
public abstract class DeviceDetailPojoModule {

    @ActivityScope
    @Provides
    static DeviceDetailPagePojoLfs provideDeviceDetailPojo() {
        return new DeviceDetailPagePojoLfs();
    }

}
