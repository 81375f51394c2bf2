/*
 * Supplies ApplyFormDetailPagePojo objects by delegating to ApplyFormDetailPageModule's static
 * provider through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyFormDetailPageFactory implements Factory<ApplyFormDetailPagePojo> {
    private static final ApplyFormDetailPageFactory INSTANCE = new ApplyFormDetailPageFactory();

    public static ApplyFormDetailPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ApplyFormDetailPagePojo get() {
        // No cache here: each call builds a fresh object; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(ApplyFormDetailPageModule.provideApplyFormDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
