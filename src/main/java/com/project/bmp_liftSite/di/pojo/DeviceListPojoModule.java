/*
 * Declares the Dagger binding for DeviceListPagePojoLfs, marked activity scoped and built with its
 * no-argument constructor.
 */
package com.project.bmp_liftSite.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftSite.pagePojo.DeviceListPagePojoLfs;

import dagger.Module;
import dagger.Provides;

/**
 * <p>
 * 描述：DeviceListPojo
 */
@Module
public abstract class DeviceListPojoModule {

    @ActivityScope
    @Provides
    static DeviceListPagePojoLfs provideDeviceListPojo() {
        return new DeviceListPagePojoLfs();
    }

}
