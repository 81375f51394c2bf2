/*
 * Gives Dagger a Factory for ExpenseDetailPagePojo that calls ExpenseDetailModule's static
 * provider on each get(), so every call constructs a new page object.
 */
package com.project.bmp_a_top.di.providers;

import com.project.bmp_a_top.pagePojo.ExpenseDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpenseDetailPageFactory implements Factory<ExpenseDetailPagePojo> {
  private static final ExpenseDetailPageFactory INSTANCE = new ExpenseDetailPageFactory();

  @Override
  public ExpenseDetailPagePojo get() {
    // A null here raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ExpenseDetailModule.provideExpenseDetailPage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpenseDetailPageFactory getInstance() {
    return INSTANCE;
  }
}
