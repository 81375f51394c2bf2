/*
 * Wraps PayIncomeModule.provideFilterBaseList in Dagger's Factory interface and calls it on every
 * get(), so each call returns a new empty filter list.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PayIncomeFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
  private static final PayIncomeFilterListFactory INSTANCE = new PayIncomeFilterListFactory();

  @Override
  public List<BL_FilterBasePojo> get() {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        PayIncomeModule.provideFilterBaseList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayIncomeFilterListFactory getInstance() {
    return INSTANCE;
  }
}
