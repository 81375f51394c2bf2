/*
 * Supplies PlanQueryPagePojo objects by delegating to PlanQueryPageModule's static provider
 * through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.PlanQueryPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanQueryPageFactory implements Factory<PlanQueryPagePojo> {
    private static final PlanQueryPageFactory INSTANCE = new PlanQueryPageFactory();

    public static PlanQueryPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PlanQueryPagePojo get() {
        // Nothing is cached, so each call builds a fresh object; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(PlanQueryPageModule.providePlanQueryPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
