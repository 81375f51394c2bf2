/*
 * Dagger members injector for ReportListFragment: each injectMembers call takes one list from the
 * provider, and the static injectItemList helper assigns that list directly to the fragment's
 * reportList field.
 */
package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

public final class ReportItemListMembersInjector implements MembersInjector<ReportListFragment> {
  private final Provider<List<AL_CheckReportListPojo>> itemListProvider;

  public ReportItemListMembersInjector(Provider<List<AL_CheckReportListPojo>> itemListProvider) {
    this.itemListProvider = itemListProvider;
  }

  @Override
  public void injectMembers(ReportListFragment instance) {
    injectItemList(instance, itemListProvider.get());
  }


    public static void injectItemList(ReportListFragment instance, List<AL_CheckReportListPojo> itemList) {
        instance.reportList = itemList;
    }
}
