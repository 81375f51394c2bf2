package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import dagger.MembersInjector;

import java.util.List;

public final class ReportItemListMembersInjector implements MembersInjector<ReportListFragment> {

    /**
     * Writes ReportListFragment.reportList directly, so that field must stay package-visible.
     */
    public static void injectItemList(ReportListFragment instance, List<AL_CheckReportListPojo> itemList) {
        instance.reportList = itemList;
    }
}
