package com.project.bmp_pipePublic.mvp.ui.activity;

import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;

import dagger.MembersInjector;

public final class DeviceDetailPppActivityMembersInjector implements MembersInjector<DeviceDetailPppActivity> {
  /**
   * Writes the field directly, so devicePojo in DeviceDetailPppActivity must not become private.
   */
  public static void injectDevicePagePojo(DeviceDetailPppActivity instance,
      DeviceDetailPagePojoPpp devicePagePojo) {
    instance.devicePagePojo = devicePagePojo;
  }
}
