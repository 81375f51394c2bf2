/*
 * Supplies List<AL_DeviceBasePojo> by calling DeviceListModule.provideDeviceList through one
 * shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DeviceListFactory implements Factory<List<AL_DeviceBasePojo>> {
    private static final DeviceListFactory INSTANCE = new DeviceListFactory();

    public static DeviceListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<AL_DeviceBasePojo> get() {
        // Returns a new empty ArrayList on every call, since nothing is cached; null is rejected
        // with NullPointerException.
        return Preconditions.checkNotNull(DeviceListModule.provideDeviceList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
