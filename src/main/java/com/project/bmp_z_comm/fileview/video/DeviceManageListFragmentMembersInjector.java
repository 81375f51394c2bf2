/*
 * Dagger members injector for DeviceManageListFragment. injectMembers asks DeviceBaseListFactory
 * for a fresh empty device list and stores it in the fragment's package-visible deviceList field
 * through injectDeviceList.
 */
package com.project.bmp_z_comm.fileview.video;

import com.project.bmp_z_comm.di.pagepojo.DeviceBaseListFactory;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;

import dagger.MembersInjector;

import java.util.List;

public final class DeviceManageListFragmentMembersInjector implements MembersInjector<DeviceManageListFragment> {
  @Override
  public void injectMembers(DeviceManageListFragment instance) {
    injectDeviceList(instance, DeviceBaseListFactory.create().get());
  }

  public static void injectDeviceList(DeviceManageListFragment instance, List<LaDeviceBase> deviceList) {
    instance.deviceList = deviceList;
  }
}
