/*
 * Creates a LaFilePojo through ReportDetailModule on each get(), rejecting null. The shared
 * INSTANCE holds no state, so DaggerReportDetailComponent wraps it in DoubleCheck to get one
 * LaFilePojo per component.
 */
package com.project.bmp_pipeIndustry.di.module;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaFilePojoFactory implements Factory<LaFilePojo> {
    private static final LaFilePojoFactory INSTANCE = new LaFilePojoFactory();

    public static LaFilePojoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LaFilePojo get() {
        return Preconditions.checkNotNull(
                ReportDetailModule.provideLaFilePojo(),"Cannot return null from a non-@Nullable @Provides method");
    }
}
