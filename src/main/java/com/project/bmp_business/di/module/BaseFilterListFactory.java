/*
 * Hands Dagger the filter list from ApplyFormWithFilterModule.provideApplyFormFilterListCopy
 * through a single shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BaseFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
    private static final BaseFilterListFactory INSTANCE = new BaseFilterListFactory();

    public static BaseFilterListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<BL_FilterBasePojo> get() {
        // A null from the provider fails here with NullPointerException carrying this message, so
        // null is never injected.
        return Preconditions.checkNotNull(
                ApplyFormWithFilterModule.provideApplyFormFilterListCopy(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
