/*
 * Supplies PunchPagePojo objects by delegating to PunchPageModule's static provider through one
 * shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.PunchPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PunchPageFactory implements Factory<PunchPagePojo> {
    private static final PunchPageFactory INSTANCE = new PunchPageFactory();

    public static PunchPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PunchPagePojo get() {
        // Nothing is cached, so each call builds a fresh object; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(PunchPageModule.providePunchPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
