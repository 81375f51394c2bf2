/*
 * Sets an ExpenseListTabActivity's filterPojos field by direct assignment; injectMembers leaves
 * the instance unchanged.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class ExpenseListTabActivityMembersInjector implements MembersInjector<ExpenseListTabActivity> {
  @Override
  public void injectMembers(ExpenseListTabActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectFilterList(ExpenseListTabActivity instance,
      List<BL_FilterBasePojo> filterPojos) {
    // Assigns the reference: activity and caller share one list, and null is kept.
    instance.filterPojos = filterPojos;
  }
}
