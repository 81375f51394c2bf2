/*
 * Sets CheckReceiveListTabActivity's filterPojos field to the filter list from its provider;
 * injectMembers reads the provider once per call and passes the value to the static method.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CheckReceiveListTabActivityInjector implements MembersInjector<CheckReceiveListTabActivity> {
  private final Provider<List<BL_FilterBasePojo>> filterListProvider;

  public CheckReceiveListTabActivityInjector(Provider<List<BL_FilterBasePojo>> filterListProvider) {
    this.filterListProvider = filterListProvider;
  }

  @Override
  public void injectMembers(CheckReceiveListTabActivity instance) {
    CheckReceiveListTabActivityInjector.injectFilterList(instance, filterListProvider.get());
  }

  /**
   * Assigns directly, so filterPojos must not be private; a null or empty list is stored as given.
   */
  public static void injectFilterList(CheckReceiveListTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterPojos = filterList;
  }
}
