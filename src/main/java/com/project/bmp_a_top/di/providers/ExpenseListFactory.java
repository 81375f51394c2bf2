/*
 * Supplies the expense list from ExpenseModule through a Dagger Factory by delegating each get()
 * to the static provider.
 */
package com.project.bmp_a_top.di.providers;

import com.project.bmp_a_top.network.pojo.ExpenseListPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ExpenseListFactory implements Factory<List<ExpenseListPojo>> {
  private static final ExpenseListFactory INSTANCE = new ExpenseListFactory();

  @Override
  public List<ExpenseListPojo> get() {
    // Every call yields a separate empty list, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        ExpenseModule.provideExpenseList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpenseListFactory getInstance() {
    return INSTANCE;
  }
}
