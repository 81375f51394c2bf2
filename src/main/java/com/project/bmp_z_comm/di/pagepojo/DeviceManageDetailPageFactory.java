/*
 * Stateless, shared Dagger factory for the device-manage detail page object. create() always
 * returns one static instance, and get() delegates to DeviceManageDetailModule's static provider.
 * It throws NullPointerException if that provider returns null.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.DeviceManageDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceManageDetailPageFactory implements Factory<DeviceManageDetailPagePojo> {
  private static final DeviceManageDetailPageFactory INSTANCE = new DeviceManageDetailPageFactory();

  public static DeviceManageDetailPageFactory create() {
    return INSTANCE;
  }

  @Override
  public DeviceManageDetailPagePojo get() {
    return Preconditions.checkNotNull(
        DeviceManageDetailModule.provideDeviceManageDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
