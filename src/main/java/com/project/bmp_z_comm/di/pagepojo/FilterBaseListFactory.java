/*
 * Dagger factory for the filter entry list. get() calls DeviceAndFilterListModule's provider, so
 * each call returns a new empty ArrayList, and a null result would throw NullPointerException.
 * create() always returns the same instance.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FilterBaseListFactory implements Factory<List<BL_FilterBasePojo>> {
  private static final FilterBaseListFactory INSTANCE = new FilterBaseListFactory();

  public static FilterBaseListFactory create() {
    return INSTANCE;
  }

  @Override
  public List<BL_FilterBasePojo> get() {
    return Preconditions.checkNotNull(
        DeviceAndFilterListModule.provideFilterBaseList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
