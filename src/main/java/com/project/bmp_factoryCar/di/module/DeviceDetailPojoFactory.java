/*
 * Dagger Factory for DeviceDetailPagePojoFc that delegates to DeviceDetailModule on each get(),
 * returning a new object per call and throwing NullPointerException if the provider returns null.
 * The factory is stateless, so one static instance is reused.
 */
package com.project.bmp_factoryCar.di.module;

import com.project.bmp_factoryCar.pojo.pagePojo.DeviceDetailPagePojoFc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailPojoFactory implements Factory<DeviceDetailPagePojoFc> {
  private static final DeviceDetailPojoFactory INSTANCE = new DeviceDetailPojoFactory();

  public static DeviceDetailPojoFactory create() {
    return INSTANCE;
  }

  @Override
  public DeviceDetailPagePojoFc get() {
    return Preconditions.checkNotNull(DeviceDetailModule.provideDeviceDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
