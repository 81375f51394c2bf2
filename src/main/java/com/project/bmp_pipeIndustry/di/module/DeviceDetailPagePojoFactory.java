/*
 * Creates a DeviceDetailPagePojoPpi through DeviceDetailModule on each get(), and throws
 * NullPointerException if the module returns null.
 */
package com.project.bmp_pipeIndustry.di.module;

import com.project.bmp_pipeIndustry.pagePojo.DeviceDetailPagePojoPpi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailPagePojoFactory implements Factory<DeviceDetailPagePojoPpi> {
    private static final DeviceDetailPagePojoFactory INSTANCE = new DeviceDetailPagePojoFactory();

    public static DeviceDetailPagePojoFactory getInstance() {
        return INSTANCE;
    }

    /**
     * There is no caching here; every call builds a new page object, and only a scoped wrapper
     * around this factory would reuse one.
     */
    @Override
    public DeviceDetailPagePojoPpi get() {
        return Preconditions.checkNotNull(
                DeviceDetailModule.provideDeviceDetailPagePojo(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
