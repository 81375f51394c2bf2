/*
 * Dagger members injector that sets the applyFormList field of an ApplyFormListFragment2 to a list
 * taken from the provider.
 */
package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ApplyFormDataMembersInjector implements MembersInjector<ApplyFormListFragment2> {
  private final Provider<List<AL_ApplyFormListBean>> dataListProvider;

  public ApplyFormDataMembersInjector(Provider<List<AL_ApplyFormListBean>> dataListProvider) {
    this.dataListProvider = dataListProvider;
  }

  @Override
  public void injectMembers(ApplyFormListFragment2 instance) {
    // Each injectMembers call does its own get(), so every instance gets whatever object the
    // provider returns at that moment.
    injectDataList(instance, dataListProvider.get());
  }

  public static void injectDataList(ApplyFormListFragment2 instance,
      List<AL_ApplyFormListBean> dataList) {
    instance.applyFormList = dataList;
  }
}
