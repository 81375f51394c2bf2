/*
 * Supplies Dagger with the report filter list from ActivityListModule through one shared instance;
 * each get call returns a new empty list.
 */
package com.project.bmp_business.di.module;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ReportFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
    private static final ReportFilterListFactory INSTANCE = new ReportFilterListFactory();

    public static ReportFilterListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<BL_FilterBasePojo> get() {
        // A null from the provider fails here with NullPointerException and this message instead
        // of being injected.
        return Preconditions.checkNotNull(
                ActivityListModule.provideReportFilterList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
