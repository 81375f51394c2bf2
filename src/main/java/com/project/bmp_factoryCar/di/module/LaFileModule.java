/*
 * Dagger module providing one LaFilePojo per activity-scoped component, always constructed with
 * the fixed argument 1003.
 */
package com.project.bmp_factoryCar.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LaFileModule {

    @ActivityScope
    @Provides
    static LaFilePojo provideLaFilePojo() {
        return new LaFilePojo(1003);
    }
}
