/*
 * Binds a new, empty AcceptFormDetailPagePojo under activity scope, so one activity-scoped
 * component shares a single instance among its injection targets.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class AcceptFormDetailPageModule {

    @Provides
    @ActivityScope
    static AcceptFormDetailPagePojo provideAcceptFormDetailPagePojo() {
        return new AcceptFormDetailPagePojo();
    }

}
