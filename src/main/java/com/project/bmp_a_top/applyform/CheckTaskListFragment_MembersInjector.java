/*
 * Member injector for CheckTaskListFragment. Each injectMembers call gets a list from the provider
 * and assigns it directly to checkPlanList, which setupAdapter later clears and hands to the
 * adapter.
 */
package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

public final class CheckTaskListFragment_MembersInjector implements MembersInjector<CheckTaskListFragment> {
  private final Provider<List<AL_CheckPlanPojo>> checkPlanListProvider;

  public CheckTaskListFragment_MembersInjector(Provider<List<AL_CheckPlanPojo>> checkPlanListProvider) {
    this.checkPlanListProvider = checkPlanListProvider;
  }

  @Override
  public void injectMembers(CheckTaskListFragment instance) {
    injectCheckPlanList(instance, checkPlanListProvider.get());
  }

    public static void injectCheckPlanList(CheckTaskListFragment instance, List<AL_CheckPlanPojo> checkPlanList) {
        instance.checkPlanList = checkPlanList;
    }
}
