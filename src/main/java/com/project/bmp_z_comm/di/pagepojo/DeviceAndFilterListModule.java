/*
 * Dagger module that supplies two activity-scoped, initially empty, mutable lists: one of device
 * records and one of filter entries. Screens injected from the same scoped component share the
 * same list instance.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class DeviceAndFilterListModule {

    @Provides
    @ActivityScope
    static List<LaDeviceBase> provideDeviceBaseList() {
        return new ArrayList<>();
    }

    @Provides
    @ActivityScope
    static List<BL_FilterBasePojo> provideFilterBaseList() {
        return new ArrayList<>();
    }
}
