/*
 * Supplies the pay-income list from PayIncomeModule as a Dagger Factory by delegating each get()
 * to the module's static method.
 */
package com.project.bmp_a_top.di.providers;

import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PayIncomeListFactory implements Factory<List<PayIncomeListPojo>> {
  private static final PayIncomeListFactory INSTANCE = new PayIncomeListFactory();

  @Override
  public List<PayIncomeListPojo> get() {
    // Each call yields a new empty list, and null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        PayIncomeModule.providePayIncomeList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayIncomeListFactory getInstance() {
    return INSTANCE;
  }
}
