/*
 * Binds a new, empty PunchPagePojo under activity scope, giving one shared instance per
 * activity-scoped component.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.PunchPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PunchPageModule {

    @Provides
    @ActivityScope
    static PunchPagePojo providePunchPagePojo() {
        return new PunchPagePojo();
    }

}
