/*
 * Binds a new, empty QrcodeDeviceInfoPagePojo under activity scope, so one activity-scoped
 * component shares a single instance among its injection targets.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class QrcodeDeviceInfoPageModule {

    @Provides
    @ActivityScope
    static QrcodeDeviceInfoPagePojo provideQrcodeDeviceInfoPagePojo() {
        return new QrcodeDeviceInfoPagePojo();
    }

}
