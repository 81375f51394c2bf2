/*
 * Member injector for ApplyReformListFragment. Each injectMembers call takes a list from the
 * provider and writes it straight into the fragment's applyList field, so that field must stay
 * non-private and visible from this package.
 */
package com.project.bmp_a_top.applyform;

import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

public final class ApplyReformListFragment_MembersInjector implements MembersInjector<ApplyReformListFragment> {
  private final Provider<List<ApplyReformListApplyPojo>> applyListProvider;

  public ApplyReformListFragment_MembersInjector(Provider<List<ApplyReformListApplyPojo>> applyListProvider) {
    this.applyListProvider = applyListProvider;
  }

  @Override
  public void injectMembers(ApplyReformListFragment instance) {
    injectApplyList(instance, applyListProvider.get());
  }

    public static void injectApplyList(ApplyReformListFragment instance, List<ApplyReformListApplyPojo> applyList) {
        instance.applyList = applyList;
    }
}
