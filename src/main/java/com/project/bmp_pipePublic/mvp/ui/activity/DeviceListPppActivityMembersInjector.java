package com.project.bmp_pipePublic.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;

import dagger.MembersInjector;

import java.util.List;

public final class DeviceListPppActivityMembersInjector implements MembersInjector<DeviceListPppActivity> {
  public static void injectDeviceList(DeviceListPppActivity instance,
      List<AL_DeviceGyogdPojo> deviceList) {
    // Stores the given list reference as is, so later changes to that list show in the activity.
    instance.deviceList = deviceList;
  }
}
