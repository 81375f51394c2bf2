/*
 * Supplies DeviceDetailPagePojoLfs objects to Dagger through one shared factory instance that
 * hands each request to the module's static provider.
 */
package com.project.bmp_liftSite.di.pojo;

import com.project.bmp_liftSite.pagePojo.DeviceDetailPagePojoLfs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailPojoFactory implements Factory<DeviceDetailPagePojoLfs> {

    private static final DeviceDetailPojoFactory INSTANCE = new DeviceDetailPojoFactory();

    public static DeviceDetailPojoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public DeviceDetailPagePojoLfs get() {
        // A new object is built on every call. Preconditions throws with this message if the
        // provider returns null.
        return Preconditions.checkNotNull(DeviceDetailPojoModule.provideDeviceDetailPojo(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
