package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.MembersInjector;

import java.util.List;

public final class CheckTaskListFragment_MembersInjector implements MembersInjector<CheckTaskListFragment> {
    /**
     * Writes the field directly, so checkPlanList must stay non-private and in this package.
     */
    public static void injectCheckPlanList(CheckTaskListFragment instance, List<AL_CheckPlanPojo> checkPlanList) {
        instance.checkPlanList = checkPlanList;
    }
}
