package com.project.bmp_a_top.applyform;

import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;

import dagger.MembersInjector;

import java.util.List;

public final class ApplyReformListFragment_MembersInjector implements MembersInjector<ApplyReformListFragment> {
    /**
     * Writes the field directly, so applyList must stay non-private and in this package.
     */
    public static void injectApplyList(ApplyReformListFragment instance, List<ApplyReformListApplyPojo> applyList) {
        instance.applyList = applyList;
    }
}
