/*
 * Adapts OpexModule.provideFilterBaseList to Dagger's Factory interface. Each get() returns a
 * fresh empty filter list and fails on null.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class OpexFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
  /**
   * There are no fields, so getInstance() can hand out this single instance.
   */
  private static final OpexFilterListFactory INSTANCE = new OpexFilterListFactory();

  @Override
  public List<BL_FilterBasePojo> get() {
    return Preconditions.checkNotNull(
        OpexModule.provideFilterBaseList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpexFilterListFactory getInstance() {
    return INSTANCE;
  }
}
