package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import dagger.MembersInjector;

import java.util.List;

public final class ReportChooseFragmentMembersInjector implements MembersInjector<ReportChooseFragment> {

    /**
     * Writes the field directly, so pojoList must stay non-private within this package.
     */
    public static void injectPojoList(ReportChooseFragment instance, List<AL_CheckReportListPojo> pojoList) {
        instance.pojoList = pojoList;
    }
}
