/*
 * Creates one LaFilePojo per activity-scoped component, always constructed with 1003;
 * ReportDetailLfnComponent shares it between presenter and activity.
 */
package com.project.bmp_liftNormal.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LaFilePojoModule {

    @ActivityScope
    @Provides
    static LaFilePojo provideLaFilePojo() {
        return new LaFilePojo(1003);
    }
}
