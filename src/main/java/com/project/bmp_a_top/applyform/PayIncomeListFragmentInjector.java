/*
 * Dagger member injector that sets the fragment's payIncomeList field: each injectMembers call
 * takes one list from the provider and hands it to the static setter.
 */
package com.project.bmp_a_top.applyform;

import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

public final class PayIncomeListFragmentInjector implements MembersInjector<PayIncomeListFragment> {
  private final Provider<List<PayIncomeListPojo>> payIncomeListProvider;

  public PayIncomeListFragmentInjector(Provider<List<PayIncomeListPojo>> payIncomeListProvider) {
    this.payIncomeListProvider = payIncomeListProvider;
  }

  @Override
  public void injectMembers(PayIncomeListFragment instance) {
    injectPayIncomeList(instance, payIncomeListProvider.get());
  }


   /**
    * Writes the package-private field directly, so this class must stay in the fragment's package.
    */
   public static void injectPayIncomeList(PayIncomeListFragment instance, List<PayIncomeListPojo> payIncomeList) {
    instance.payIncomeList = payIncomeList;
  }
}
