/*
 * Gives CheckReceiveListFragment's applyFormList a new empty ArrayList on each injectMembers call,
 * through a static helper that writes the field directly.
 */
package com.project.bmp_business.check.fragment;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.List;

public final class CheckReceiveListFragmentMembersInjector implements MembersInjector<CheckReceiveListFragment> {

    @Override
    public void injectMembers(CheckReceiveListFragment instance) {
        injectApplyFormList(instance, new ArrayList<>());
    }

    /**
     * Assigns whatever list it is given, including null, which setupRecyclerView later replaces
     * with an empty list.
     */
    public static void injectApplyFormList(CheckReceiveListFragment instance,
                                           List<AL_ApplyFormListBean> applyFormList) {
        instance.applyFormList = applyFormList;
    }
}
