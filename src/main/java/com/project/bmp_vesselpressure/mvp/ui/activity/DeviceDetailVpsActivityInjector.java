package com.project.bmp_vesselpressure.mvp.ui.activity;

import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;

import dagger.MembersInjector;

public final class DeviceDetailVpsActivityInjector implements MembersInjector<DeviceDetailVpsActivity> {
  public static void injectPagePojo(DeviceDetailVpsActivity instance,
      DeviceDetailPagePojoVps pagePojo) {
    // Assigns pagePojo directly, which requires that field to be non-private.
    instance.pagePojo = pagePojo;
  }
}
