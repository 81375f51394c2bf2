/*
 * Binds a new, empty ApplyFormDetailPagePojo under activity scope, so one activity-scoped
 * component shares a single instance among its injection targets.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ApplyFormDetailPageModule {

    @Provides
    @ActivityScope
    static ApplyFormDetailPagePojo provideApplyFormDetailPagePojo() {
        return new ApplyFormDetailPagePojo();
    }

}
