/*
 * Dagger members injector for DeviceDetailVpsActivity. Each injectMembers call takes one
 * DeviceDetailPagePojoVps from the constructor's provider and stores it in the activity's pagePojo
 * field via injectPagePojo. Other code can also call injectPagePojo directly.
 */
package com.project.bmp_vesselpressure.mvp.ui.activity;

import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailVpsActivityInjector implements MembersInjector<DeviceDetailVpsActivity> {
  private final Provider<DeviceDetailPagePojoVps> pagePojoProvider;

  public DeviceDetailVpsActivityInjector(Provider<DeviceDetailPagePojoVps> pagePojoProvider) {
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(DeviceDetailVpsActivity instance) {
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectPagePojo(DeviceDetailVpsActivity instance,
      DeviceDetailPagePojoVps pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
