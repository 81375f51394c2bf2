/*
 * Supplies `DeviceDetailPagePojoVps` by calling the static module method on each `get`, so caching
 * depends on the provider that wraps it. A null result becomes a NullPointerException.
 */
package com.project.bmp_vesselpressure.module;

import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailPageFactory implements Factory<DeviceDetailPagePojoVps> {
    /**
     * Holds no state, so one shared instance serves every caller of `create`.
     */
    private static final DeviceDetailPageFactory INSTANCE = new DeviceDetailPageFactory();

    public static DeviceDetailPageFactory create() {
        return INSTANCE;
    }

    @Override
    public DeviceDetailPagePojoVps get() {
        return Preconditions.checkNotNull(
                DeviceDetailPageModule.provideDeviceDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
