/*
 * Supplies a new, empty LaFilePojo, marked with activity scope so its component creates it once.
 */
package com.project.bmp_pipeIndustry.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ReportDetailModule {

    @ActivityScope
    @Provides
    static LaFilePojo provideLaFilePojo() {
        return new LaFilePojo();
    }
}
