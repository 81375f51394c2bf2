/*
 * A Dagger MembersInjector for ApplyFormChooseTabActivity. injectMembers takes one filter list
 * from the provider and writes it into the activity's filterPojoList field.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

public final class ApplyFormChooseTabActivityInjector
        implements MembersInjector<ApplyFormChooseTabActivity> {
  private final Provider<List<BL_FilterBasePojo>> filtersProvider;

  public ApplyFormChooseTabActivityInjector(Provider<List<BL_FilterBasePojo>> filtersProvider) {
    this.filtersProvider = filtersProvider;
  }

  @Override
  public void injectMembers(ApplyFormChooseTabActivity instance) {
    injectFilters(instance, filtersProvider.get());
  }


    /**
     * Because it is static, it can be called without an injector instance. The list reference is
     * assigned exactly as given, without any check.
     */
    public static void injectFilters(
            ApplyFormChooseTabActivity instance, List<BL_FilterBasePojo> filters) {
        instance.filterPojoList = filters;
    }
}
