/*
 * Declares the Dagger binding for ApplyFormDetailPagePojoLfs, marked activity scoped and built
 * with its no-argument constructor.
 */
package com.project.bmp_liftSite.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftSite.pagePojo.ApplyFormDetailPagePojoLfs;

import dagger.Module;
import dagger.Provides;

/**
 * <p>
 * 描述：ApplyFormDetailPojo
 */
@Module
public abstract class ApplyFormDetailPojoModule {
    @ActivityScope
    @Provides
    static ApplyFormDetailPagePojoLfs provideApplyFormDetailPojo() {
        return new ApplyFormDetailPagePojoLfs();
    }
}
