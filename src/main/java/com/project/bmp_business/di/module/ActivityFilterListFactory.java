/*
 * Supplies Dagger with the filter list from FilterListModule through one shared stateless
 * instance; each get call returns a new empty list.
 */
package com.project.bmp_business.di.module;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActivityFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
    private static final ActivityFilterListFactory INSTANCE = new ActivityFilterListFactory();

    public static ActivityFilterListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<BL_FilterBasePojo> get() {
        // A null from the provider fails here with NullPointerException and this message instead
        // of being injected.
        return Preconditions.checkNotNull(
                FilterListModule.provideFilterList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
