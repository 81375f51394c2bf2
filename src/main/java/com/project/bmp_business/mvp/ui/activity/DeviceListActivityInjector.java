package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class DeviceListActivityInjector
    implements MembersInjector<DeviceListActivity> {
  public static void injectDeviceList(DeviceListActivity instance,
      List<AL_DeviceBasePojo> deviceList) {
    instance.deviceList = deviceList;
  }
}
