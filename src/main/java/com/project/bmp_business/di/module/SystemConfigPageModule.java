/*
 * Binds a new, empty SystemConfigPagePojo under activity scope, giving one shared instance per
 * activity-scoped component.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.SystemConfigPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SystemConfigPageModule {

    @Provides
    @ActivityScope
    static SystemConfigPagePojo provideSystemConfigPagePojo() {
        return new SystemConfigPagePojo();
    }

}
