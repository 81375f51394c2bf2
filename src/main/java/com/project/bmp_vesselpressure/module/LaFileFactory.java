/*
 * Supplies `LaFilePojo` by calling the module method on each `get`. `DaggerReportDetailComponent`
 * wraps it in a memoizing provider so only one is made.
 */
package com.project.bmp_vesselpressure.module;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaFileFactory implements Factory<LaFilePojo> {
    /**
     * Holds no state, so one shared instance is returned by `create`.
     */
    private static final LaFileFactory INSTANCE = new LaFileFactory();

    public static LaFileFactory create() {
        return INSTANCE;
    }

    @Override
    public LaFilePojo get() {
        return Preconditions.checkNotNull(
                LaFileModule.provideLaFilePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
