/*
 * Dagger members injector for CheckAssignListFragment: injectMembers sets the fragment's
 * assignList field to a new empty ArrayList, and injectFormList assigns whatever list it is given
 * directly.
 */
package com.project.bmp_business.check.fragment;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.List;

public final class CheckAssignListMembersInjector implements MembersInjector<CheckAssignListFragment> {

  public static void injectFormList(CheckAssignListFragment instance, List<AL_ApplyFormListBean> formList) {
    instance.assignList = formList;
  }

  @Override
  public void injectMembers(CheckAssignListFragment instance) {
    injectFormList(instance, new ArrayList<>());
  }
}
