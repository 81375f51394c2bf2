/*
 * Sets a CheckTaskListTabActivity's filterPojos field by direct assignment, while injectMembers
 * leaves the instance unchanged.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class CheckTaskListTabActivityMembersInjector implements MembersInjector<CheckTaskListTabActivity> {
  @Override
  public void injectMembers(CheckTaskListTabActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectFilterList(CheckTaskListTabActivity instance,
      List<BL_FilterBasePojo> filterPojos) {
    // The activity shares the caller's list; a second call replaces the earlier reference.
    instance.filterPojos = filterPojos;
  }
}
