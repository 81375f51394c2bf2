/*
 * Member injector for CheckTaskListFragment2. Each injectMembers call takes a list from the
 * provider and assigns it directly to that fragment's checkPlanList field, so the field must be
 * visible from this package.
 */
package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

public final class CheckPlanFragment_MembersInjector implements MembersInjector<CheckTaskListFragment2> {
  private final Provider<List<AL_CheckPlanPojo>> planListProvider;

  public CheckPlanFragment_MembersInjector(Provider<List<AL_CheckPlanPojo>> planListProvider) {
    this.planListProvider = planListProvider;
  }

  @Override
  public void injectMembers(CheckTaskListFragment2 instance) {
    injectPlanList(instance, planListProvider.get());
  }

    public static void injectPlanList(CheckTaskListFragment2 instance, List<AL_CheckPlanPojo> planList) {
        instance.checkPlanList = planList;
    }
}
