/*
 * Dagger module binding an activity-scoped LaFilePojo built with the constructor argument 1003.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LaFileModule {
    @ActivityScope
    @Provides
    static LaFilePojo provideLaFile() {
        return new LaFilePojo(1003);
    }
}
