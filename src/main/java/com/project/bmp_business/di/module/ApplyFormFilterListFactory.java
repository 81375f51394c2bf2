/*
 * Supplies a List<BL_FilterBasePojo> by calling ApplyFormListModule.provideApplyFormFilterList
 * through one shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ApplyFormFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
    private static final ApplyFormFilterListFactory INSTANCE = new ApplyFormFilterListFactory();

    public static ApplyFormFilterListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<BL_FilterBasePojo> get() {
        // Each call yields a new empty ArrayList from the module; a null return would throw
        // NullPointerException with this message instead.
        return Preconditions.checkNotNull(ApplyFormListModule.provideApplyFormFilterList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
