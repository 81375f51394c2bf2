/*
 * Wraps ExpenseModule.provideFilterBaseList in Dagger's Factory interface. get() returns a new
 * empty filter list each time and rejects null.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ExpenseFilterListFactory implements Factory<List<BL_FilterBasePojo>> {
  /**
   * The class has no fields, so getInstance() reuses this one instance.
   */
  private static final ExpenseFilterListFactory INSTANCE = new ExpenseFilterListFactory();

  @Override
  public List<BL_FilterBasePojo> get() {
    return Preconditions.checkNotNull(
        ExpenseModule.provideFilterBaseList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpenseFilterListFactory getInstance() {
    return INSTANCE;
  }
}
