/*
 * Sets a PayIncomeListTabActivity's filterList field by direct assignment; injectMembers leaves
 * the instance unchanged.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class PayIncomeListTabActivityMembersInjector implements MembersInjector<PayIncomeListTabActivity> {
  @Override
  public void injectMembers(PayIncomeListTabActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectFilterList(PayIncomeListTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    // The activity and caller share one list object, so changes through either are seen by both.
    instance.filterList = filterList;
  }
}
