/*
 * Declares the activity-scoped binding that builds an empty LaFilePojo with its no-argument
 * constructor.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LaFilePojoModule {

    @ActivityScope
    @Provides
    static LaFilePojo providePojo() {
        return new LaFilePojo();
    }

}
