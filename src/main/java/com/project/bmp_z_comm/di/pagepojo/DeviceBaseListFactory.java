/*
 * Dagger factory for the device list. get() calls the module's static provider on every call, so
 * each call yields a new empty ArrayList. Preconditions throws NullPointerException on a null
 * result.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DeviceBaseListFactory implements Factory<List<LaDeviceBase>> {
  private static final DeviceBaseListFactory INSTANCE = new DeviceBaseListFactory();

  public static DeviceBaseListFactory create() {
    return INSTANCE;
  }

  @Override
  public List<LaDeviceBase> get() {
    return Preconditions.checkNotNull(
        DeviceAndFilterListModule.provideDeviceBaseList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
