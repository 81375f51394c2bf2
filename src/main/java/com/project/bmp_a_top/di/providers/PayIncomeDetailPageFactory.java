/*
 * Gives Dagger a Factory for PayIncomeDetailPagePojo. Each get() calls PayIncomeDetailModule's
 * static provider, which builds a new page object, and rejects null.
 */
package com.project.bmp_a_top.di.providers;

import com.project.bmp_a_top.pagePojo.PayIncomeDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayIncomeDetailPageFactory implements Factory<PayIncomeDetailPagePojo> {
  /**
   * One stateless instance serves every caller.
   */
  private static final PayIncomeDetailPageFactory INSTANCE = new PayIncomeDetailPageFactory();

  @Override
  public PayIncomeDetailPagePojo get() {
    return Preconditions.checkNotNull(
        PayIncomeDetailModule.providePayIncomeDetailPage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayIncomeDetailPageFactory getInstance() {
    return INSTANCE;
  }
}
