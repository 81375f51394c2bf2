/*
 * Dagger module that builds a fresh DeviceState; DeviceStateFactory calls this static method
 * directly.
 */
package com.project.bmp_maintain.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.pojo.state.DeviceState;

import dagger.Provides;

@dagger.Module
public abstract class DeviceStateModule {
    @Provides
    @ActivityScope
    static DeviceState provideDeviceState(){
        return new DeviceState();
    }
}
