/*
 * A Dagger members injector for DeviceManageListTabActivity. injectMembers assigns nothing, and
 * the static injectFilterList sets filterPojos to the supplied list.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class DeviceManageListTabActivityInjector implements MembersInjector<DeviceManageListTabActivity> {
  @Override
  public void injectMembers(DeviceManageListTabActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectFilterList(DeviceManageListTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    // The list reference itself is stored, not a copy, so later changes to that list show through
    // filterPojos.
    instance.filterPojos = filterList;
  }
}
