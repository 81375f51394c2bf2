/*
 * Dagger members injector for PersonManageListFragment: injectMembers does nothing, while the
 * static injectDataList assigns the given list to the fragment's dataList field.
 */
package com.project.bmp_business.check.fragment;

import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;

import dagger.MembersInjector;

import java.util.List;

public final class PersonManageListMembersInjector implements MembersInjector<PersonManageListFragment> {
  @Override
  public void injectMembers(PersonManageListFragment instance) {
  }

  public static void injectDataList(PersonManageListFragment instance, List<AL_UserWorkPlanPojo> dataList) {
    instance.dataList = dataList;
  }
}
