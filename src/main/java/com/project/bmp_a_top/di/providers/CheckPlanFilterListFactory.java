/*
 * Exposes CheckPlanModule's filter-list binding as a Dagger Factory. get() calls the static
 * provider each time, returns a new empty list, and throws if the provider returns null.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CheckPlanFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
  /**
   * Shared stateless instance.
   */
  private static final CheckPlanFilterListFactory INSTANCE = new CheckPlanFilterListFactory();

  @Override
  public List<BL_FilterBasePojo> get() {
    return Preconditions.checkNotNull(
        CheckPlanModule.provideFilterBaseList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckPlanFilterListFactory getInstance() {
    return INSTANCE;
  }
}
