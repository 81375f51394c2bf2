/*
 * Sets a ReportChooseTabActivity's filterList and operationNames fields by direct assignment;
 * injectMembers does nothing, so each field depends on its own static method being called.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class ReportChooseTabActivityMembersInjector implements MembersInjector<ReportChooseTabActivity> {
  @Override
  public void injectMembers(ReportChooseTabActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectFilterList(ReportChooseTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterList = filterList;
  }

  public static void injectOperationNames(ReportChooseTabActivity instance,
      List<CharSequence> operationNames) {
    // Keeps the caller's CharSequence list, not a copy; null is stored unchecked.
    instance.operationNames = operationNames;
  }
}
