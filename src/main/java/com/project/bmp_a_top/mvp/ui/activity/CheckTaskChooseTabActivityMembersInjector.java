/*
 * Sets a CheckTaskChooseTabActivity's filterPojoList field by direct assignment; injectMembers
 * leaves the instance unchanged.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class CheckTaskChooseTabActivityMembersInjector implements MembersInjector<CheckTaskChooseTabActivity> {
  @Override
  public void injectMembers(CheckTaskChooseTabActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectFilterList(CheckTaskChooseTabActivity instance,
      List<BL_FilterBasePojo> filterPojoList) {
    // Writes the filterPojoList field; the passed list is shared with the caller, and null is
    // stored unchecked.
    instance.filterPojoList = filterPojoList;
  }
}
