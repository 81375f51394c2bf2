/*
 * Declares the Dagger binding for CheckTaskDetailPagePojoLfs, marked activity scoped and built
 * with its no-argument constructor.
 */
package com.project.bmp_liftSite.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;

import dagger.Module;
import dagger.Provides;

/**
 * <p>
 * 描述：CheckTaskDetailPojo
 */
@Module
public abstract class CheckTaskDetailPojoModule {

    @ActivityScope
    @Provides
    static CheckTaskDetailPagePojoLfs provideCheckTaskDetailPojo() {
        return new CheckTaskDetailPagePojoLfs();
    }

}
