/*
 * Binds the dynamic-parameter detail page object to activity scope. One scoped component shares
 * one instance, created by the no-argument constructor.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.DynamicParamDetailPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DynamicParamDetailPageModule {

    @Provides
    @ActivityScope
    static DynamicParamDetailPagePojo provideDynamicParamDetailPagePojo() {
        return new DynamicParamDetailPagePojo();
    }
}
