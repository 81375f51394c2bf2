/*
 * Sets a ReportListTabActivity's filterList field by direct assignment; injectMembers leaves the
 * instance unchanged.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class ReportListTabActivityMembersInjector implements MembersInjector<ReportListTabActivity> {
  @Override
  public void injectMembers(ReportListTabActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectFilterList(ReportListTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    // Stores the caller's list reference; a repeat call overwrites it and null is accepted.
    instance.filterList = filterList;
  }
}
