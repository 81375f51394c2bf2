/*
 * Fills ExpenseListFragment's injected expenses field: injectMembers takes one list from the
 * provider on each call and passes it to injectExpenses, which assigns it directly to the
 * package-visible field.
 */
package com.project.bmp_a_top.applyform;

import com.project.bmp_a_top.network.pojo.ExpenseListPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ExpenseListFragmentMembersInjector implements MembersInjector<ExpenseListFragment> {
  @Override
  public void injectMembers(ExpenseListFragment instance) {
    injectExpenses(instance, this.expensesProvider.get());
  }

  /**
   * get() is called once per injectMembers call.
   */
  private final Provider<List<ExpenseListPojo>> expensesProvider;

  public ExpenseListFragmentMembersInjector(Provider<List<ExpenseListPojo>> expensesProvider) {
    this.expensesProvider = expensesProvider;
  }

  /**
   * Assigns the given list to {@link ExpenseListFragment#expenses}.
   */
  public static void injectExpenses(
      ExpenseListFragment instance, List<ExpenseListPojo> expenses) {
    instance.expenses = expenses;
  }
}
