/*
 * Supplies KpiPagePojo objects by delegating to KpiPageModule's static provider through one
 * shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KpiPageFactory implements Factory<KpiPagePojo> {
    private static final KpiPageFactory INSTANCE = new KpiPageFactory();

    public static KpiPageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public KpiPagePojo get() {
        // Each call builds a fresh object; a null result throws NullPointerException.
        return Preconditions.checkNotNull(KpiPageModule.provideKpiPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
