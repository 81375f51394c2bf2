/*
 * Adapts CheckReportModule's filter-list provider to Dagger's Factory interface. It calls the
 * provider on every get() and throws NullPointerException with the given message if the provider
 * returns null.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CheckReportFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
  /**
   * One stateless instance is enough for all callers.
   */
  private static final CheckReportFilterListFactory INSTANCE = new CheckReportFilterListFactory();

  @Override
  public List<BL_FilterBasePojo> get() {
    return Preconditions.checkNotNull(
        CheckReportModule.provideFilterBaseList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckReportFilterListFactory getInstance() {
    return INSTANCE;
  }
}
