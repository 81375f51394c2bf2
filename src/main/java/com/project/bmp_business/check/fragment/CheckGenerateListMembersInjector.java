/*
 * Dagger members injector for CheckGenerateListFragment: injectMembers sets the fragment's
 * pojoList field to a new empty ArrayList, and injectPojoList assigns whatever list it is given
 * directly.
 */
package com.project.bmp_business.check.fragment;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.List;

public final class CheckGenerateListMembersInjector implements MembersInjector<CheckGenerateListFragment> {

  public static void injectPojoList(CheckGenerateListFragment instance,
      List<AL_CheckPlanPojo> pojoList) {
    instance.pojoList = pojoList;
  }

  @Override
  public void injectMembers(CheckGenerateListFragment instance) {
    injectPojoList(instance, new ArrayList<>());
  }
}
