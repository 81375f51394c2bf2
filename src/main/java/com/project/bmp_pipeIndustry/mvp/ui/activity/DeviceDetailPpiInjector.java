/*
 * Implements Dagger's MembersInjector for DeviceDetailPpiActivity. Each injectMembers call takes
 * one DeviceDetailPagePojoPpi from the provider and writes it to the activity's pagePojo field
 * through the static injectPagePojo, which can also be called directly.
 */
package com.project.bmp_pipeIndustry.mvp.ui.activity;

import com.project.bmp_pipeIndustry.pagePojo.DeviceDetailPagePojoPpi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailPpiInjector implements MembersInjector<DeviceDetailPpiActivity> {
  private final Provider<DeviceDetailPagePojoPpi> pagePojoProvider;

  public DeviceDetailPpiInjector(Provider<DeviceDetailPagePojoPpi> pagePojoProvider) {
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(DeviceDetailPpiActivity target) {
    DeviceDetailPpiInjector.injectPagePojo(target, pagePojoProvider.get());
  }

  public static void injectPagePojo(DeviceDetailPpiActivity instance,
      DeviceDetailPagePojoPpi pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
