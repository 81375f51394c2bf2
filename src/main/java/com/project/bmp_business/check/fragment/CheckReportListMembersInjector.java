/*
 * Gives CheckReportReviseFragment's reportList a new empty ArrayList on each injectMembers call,
 * through a static helper that writes the field directly from this package.
 */
package com.project.bmp_business.check.fragment;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.List;

public final class CheckReportListMembersInjector implements MembersInjector<CheckReportReviseFragment> {

    @Override
    public void injectMembers(CheckReportReviseFragment instance) {
        injectReportList(instance, new ArrayList<>());
    }

    /**
     * Stores the given list as is, so callers decide whether the fragment starts with rows.
     */
    public static void injectReportList(CheckReportReviseFragment instance,
                                        List<AL_CheckReportListPojo> reportList) {
        instance.reportList = reportList;
    }
}
