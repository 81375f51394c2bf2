/*
 * Provides a newly constructed BlueDeviceHatPagePojo, cached once per @ActivityScope component and
 * shared within it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.BlueDeviceHatPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class BlueDeviceHatModule {
    @ActivityScope
    @Provides
    static BlueDeviceHatPagePojo provideBlueDeviceHatPagePojo(){
        return new BlueDeviceHatPagePojo();
    }
}
