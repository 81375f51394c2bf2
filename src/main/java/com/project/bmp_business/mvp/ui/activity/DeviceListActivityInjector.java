/*
 * Gives a DeviceListActivity its list of device records by a static field assignment. The
 * interface's injectMembers always throws instead.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class DeviceListActivityInjector
    implements MembersInjector<DeviceListActivity> {
  @Override
  public void injectMembers(DeviceListActivity instance) {
    // Injection is done only through the static injectDeviceList method
    throw new UnsupportedOperationException();
  }

  public static void injectDeviceList(DeviceListActivity instance,
      List<AL_DeviceBasePojo> deviceList) {
    // The list is not checked for null, and the reference is stored as given.
    instance.deviceList = deviceList;
  }
}
