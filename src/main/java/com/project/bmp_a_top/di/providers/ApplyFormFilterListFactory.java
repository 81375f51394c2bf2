/*
 * Supplies the filter list bound in ApplyFormModule through Dagger's Factory interface. Each get()
 * calls the module's static provider and fails fast if it ever yields null.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ApplyFormFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
  /**
   * Holds no state, so this one instance serves every caller of getInstance().
   */
  private static final ApplyFormFilterListFactory INSTANCE = new ApplyFormFilterListFactory();

  @Override
  public List<BL_FilterBasePojo> get() {
    return Preconditions.checkNotNull(
        ApplyFormModule.provideFilterBaseList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyFormFilterListFactory getInstance() {
    return INSTANCE;
  }
}
