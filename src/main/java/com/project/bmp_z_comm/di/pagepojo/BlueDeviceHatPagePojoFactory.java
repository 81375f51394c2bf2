/*
 * Dagger factory for BlueDeviceHatPagePojo. It keeps no state, so create() always returns one
 * static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.BlueDeviceHatPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlueDeviceHatPagePojoFactory implements Factory<BlueDeviceHatPagePojo> {
  private static final BlueDeviceHatPagePojoFactory INSTANCE = new BlueDeviceHatPagePojoFactory();

  /**
   * Calls the module method anew on each call, and throws NullPointerException on a null result.
   */
  @Override
  public BlueDeviceHatPagePojo get() {
    return Preconditions.checkNotNull(BlueDeviceHatModule.provideBlueDeviceHatPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlueDeviceHatPagePojoFactory create() {
    return INSTANCE;
  }
}
