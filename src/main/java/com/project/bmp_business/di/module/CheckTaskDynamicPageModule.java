/*
 * Binds a new, empty CheckTaskDynamicPagePojo under activity scope, so one activity-scoped
 * component shares a single instance among its injection targets.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CheckTaskDynamicPageModule {

    @Provides
    @ActivityScope
    static CheckTaskDynamicPagePojo provideCheckTaskDynamicPagePojo() {
        return new CheckTaskDynamicPagePojo();
    }

}
