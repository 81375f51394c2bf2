package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.MembersInjector;

import java.util.List;

public final class CheckPlanFragment_MembersInjector implements MembersInjector<CheckTaskListFragment2> {
    /**
     * Targets CheckTaskListFragment2 and writes its checkPlanList field directly, so that field
     * must stay package-visible.
     */
    public static void injectPlanList(CheckTaskListFragment2 instance, List<AL_CheckPlanPojo> planList) {
        instance.checkPlanList = planList;
    }
}
