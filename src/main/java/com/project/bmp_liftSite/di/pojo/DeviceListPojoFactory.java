/*
 * Supplies DeviceListPagePojoLfs objects to Dagger through one shared factory instance that hands
 * each request to the module's static provider.
 */
package com.project.bmp_liftSite.di.pojo;

import com.project.bmp_liftSite.pagePojo.DeviceListPagePojoLfs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListPojoFactory implements Factory<DeviceListPagePojoLfs> {

    private static final DeviceListPojoFactory INSTANCE = new DeviceListPojoFactory();

    public static DeviceListPojoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public DeviceListPagePojoLfs get() {
        // A new object is built on every call. Preconditions throws with this message if the
        // provider returns null.
        return Preconditions.checkNotNull(DeviceListPojoModule.provideDeviceListPojo(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
