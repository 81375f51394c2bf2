/*
 * Dagger members injector for ApplyFormListFragment. injectMembers takes one list from the
 * provider and assigns it to the fragment's applyFormList field, which initAdapter later clears
 * and hands to the adapter.
 */
package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ApplyFormListFragmentMembersInjector
    implements MembersInjector<ApplyFormListFragment> {

  private final Provider<List<AL_ApplyFormListBean>> applyFormListProvider;

  public ApplyFormListFragmentMembersInjector(
      Provider<List<AL_ApplyFormListBean>> applyFormListProvider) {
    this.applyFormListProvider = applyFormListProvider;
  }

  @Override
  public void injectMembers(ApplyFormListFragment instance) {
    injectApplyFormList(instance, applyFormListProvider.get());
  }

  /**
   * Writes the field directly; since it is static, it needs no injector instance.
   */
  public static void injectApplyFormList(
      ApplyFormListFragment instance, List<AL_ApplyFormListBean> applyFormList) {
    instance.applyFormList = applyFormList;
  }
}
