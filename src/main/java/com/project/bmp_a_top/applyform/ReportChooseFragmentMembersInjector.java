/*
 * Dagger members injector for ReportChooseFragment: each injectMembers call takes one list from
 * the provider and assigns it straight to the fragment's package-private pojoList field, which is
 * why it sits in the same package.
 */
package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

public final class ReportChooseFragmentMembersInjector implements MembersInjector<ReportChooseFragment> {
  private final Provider<List<AL_CheckReportListPojo>> pojoListProvider;

  public ReportChooseFragmentMembersInjector(Provider<List<AL_CheckReportListPojo>> pojoListProvider) {
    this.pojoListProvider = pojoListProvider;
  }

  @Override
  public void injectMembers(ReportChooseFragment instance) {
    injectPojoList(instance, pojoListProvider.get());
  }


    public static void injectPojoList(ReportChooseFragment instance, List<AL_CheckReportListPojo> pojoList) {
        instance.pojoList = pojoList;
    }
}
