/*
 * Sets CheckReportReviseTabActivity's filterList field to the filter list from its provider;
 * injectMembers reads the provider once per call and passes the value to the static method.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CheckReportReviseTabActivityInjector implements MembersInjector<CheckReportReviseTabActivity> {
  private final Provider<List<BL_FilterBasePojo>> filterListProvider;

  public CheckReportReviseTabActivityInjector(Provider<List<BL_FilterBasePojo>> filterListProvider) {
    this.filterListProvider = filterListProvider;
  }

  @Override
  public void injectMembers(CheckReportReviseTabActivity instance) {
    CheckReportReviseTabActivityInjector.injectFilterList(instance, filterListProvider.get());
  }

  /**
   * Assigns directly, so filterList must not be private; a null or empty list is stored as given.
   */
  public static void injectFilterList(CheckReportReviseTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterList = filterList;
  }
}
