/*
 * Wraps ApplyReformModule's filter-list provider in Dagger's Factory interface. get() calls the
 * static provider each time and rejects a null result.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ApplyReformFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
  /**
   * The class keeps no fields, so the one shared instance returned by getInstance() suffices.
   */
  private static final ApplyReformFilterListFactory INSTANCE = new ApplyReformFilterListFactory();

  @Override
  public List<BL_FilterBasePojo> get() {
    return Preconditions.checkNotNull(
        ApplyReformModule.provideFilterBaseList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyReformFilterListFactory getInstance() {
    return INSTANCE;
  }
}
