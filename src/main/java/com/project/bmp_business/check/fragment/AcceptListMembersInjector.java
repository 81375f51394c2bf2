/*
 * Dagger members injector for AcceptFormListFragment: injectMembers sets the fragment's dataList
 * field to a new empty ArrayList, and injectAcceptList assigns whatever list it is given directly.
 */
package com.project.bmp_business.check.fragment;

import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.List;

public final class AcceptListMembersInjector implements MembersInjector<AcceptFormListFragment> {

  public static void injectAcceptList(AcceptFormListFragment instance, List<AL_AcceptFormListBean> acceptList) {
    instance.dataList = acceptList;
  }

  @Override
  public void injectMembers(AcceptFormListFragment instance) {
    injectAcceptList(instance, new ArrayList<>());
  }
}
