/*
 * Declares the activity-scoped Dagger binding for LaFilePojo, built with its no-argument
 * constructor.
 */
package com.project.bmp_liftSite.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.Module;
import dagger.Provides;

/**
 * <p>
 * 描述：LaFilePojo
 */
@Module
public abstract class LaFilePojoModule {

    @ActivityScope
    @Provides
    static LaFilePojo provideLaFilePojo() {
        return new LaFilePojo();
    }

}
