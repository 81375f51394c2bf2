/*
 * A Dagger members injector for DeviceManageDetailActivity. injectMembers assigns nothing, and the
 * static injectPage sets the activity's pagePojo to the given page object, overwriting any earlier
 * value.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.DeviceManageDetailPagePojo;

import dagger.MembersInjector;

public final class DeviceManageDetailActivityInjector implements MembersInjector<DeviceManageDetailActivity> {
  @Override
  public void injectMembers(DeviceManageDetailActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(DeviceManageDetailActivity instance, DeviceManageDetailPagePojo page) {
    instance.pagePojo = page;
  }
}
