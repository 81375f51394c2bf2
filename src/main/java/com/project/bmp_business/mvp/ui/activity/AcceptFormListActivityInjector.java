/*
 * Hands the two lists of an AcceptFormListActivity, the form entries and the filter options, to
 * its fields through separate static setters. injectMembers always throws, so both setters must be
 * called.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class AcceptFormListActivityInjector
    implements MembersInjector<AcceptFormListActivity> {
  @Override
  public void injectMembers(AcceptFormListActivity instance) {
    // Injection is done only through the static injectAcceptFormList and injectFilterList methods
    throw new UnsupportedOperationException();
  }

  public static void injectAcceptFormList(AcceptFormListActivity instance,
      List<AL_AcceptFormListBean> acceptFormList) {
    // The list reference is stored as passed, so the activity and the caller share the same list.
    instance.acceptFormList = acceptFormList;
  }

  public static void injectFilterList(AcceptFormListActivity instance,
      List<BL_FilterBasePojo> filterList) {
    // This has no null check, and calling it again replaces the earlier filter list.
    instance.filterList = filterList;
  }
}
