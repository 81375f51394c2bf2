/*
 * Binds an activity-scoped List of AL_DeviceGyogdPojo; the provider returns a fresh empty
 * ArrayList, so callers may add to it freely.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class DeviceGyogdListModule {

    @ActivityScope
    @Provides
    static List<AL_DeviceGyogdPojo> provideDeviceGyogdList() {
        return new ArrayList<>();
    }

}
