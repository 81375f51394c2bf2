/*
 * Provides a new `LaFilePojo`. Activity scope lets the presenter and activity in one component
 * share it.
 */
package com.project.bmp_vesselpressure.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.Module;
import dagger.Provides;

/**
 * 检查详情文件数据管道，为Activity独有
 */
@Module
public abstract class LaFileModule {
    @ActivityScope
    @Provides
    static LaFilePojo provideLaFilePojo() {
        return new LaFilePojo();
    }
}
