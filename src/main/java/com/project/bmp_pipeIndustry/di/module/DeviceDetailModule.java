/*
 * Supplies a new DeviceDetailPagePojoPpi, marked with activity scope so a component of that scope
 * creates it once and shares it.
 */
package com.project.bmp_pipeIndustry.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipeIndustry.pagePojo.DeviceDetailPagePojoPpi;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeviceDetailModule {

    @ActivityScope
    @Provides
    static DeviceDetailPagePojoPpi provideDeviceDetailPagePojo() {
        return new DeviceDetailPagePojoPpi();
    }
}
