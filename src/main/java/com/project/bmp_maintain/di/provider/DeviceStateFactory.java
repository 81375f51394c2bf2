/*
 * Provides DeviceState objects to Dagger: get() calls DeviceStateModule.provideDeviceState() and
 * rejects a null result, so each call returns the module's new instance.
 */
package com.project.bmp_maintain.di.provider;

import com.project.bmp_maintain.pojo.state.DeviceState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

//DeviceState对象提供工厂
public final class DeviceStateFactory implements Factory<DeviceState> {

    /**
     * Has no state, so one shared instance serves every caller.
     */
    private static final DeviceStateFactory INSTANCE = new DeviceStateFactory();

    public static DeviceStateFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public DeviceState get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(DeviceStateModule.provideDeviceState(),"Cannot return null from a non-@Nullable @Provides method");
    }
}
