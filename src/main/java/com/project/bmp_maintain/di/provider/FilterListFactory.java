/*
 * Provides the List<BL_FilterBasePojo> binding to Dagger by calling ListModule.provideFilterList()
 * and rejecting a null result.
 */
package com.project.bmp_maintain.di.provider;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

//FilterListFactory对象提供工厂实现类.
public final class FilterListFactory implements Factory<List<BL_FilterBasePojo>> {
    private static final FilterListFactory INSTANCE = new FilterListFactory();

    public static FilterListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<BL_FilterBasePojo> get() {
        // ListModule builds a new empty ArrayList on every call, so two get() calls never share
        // list contents; a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(ListModule.provideFilterList(),"Cannot return null from a non-@Nullable @Provides method");
    }
}
