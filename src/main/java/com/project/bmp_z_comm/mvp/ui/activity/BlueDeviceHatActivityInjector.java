/*
 * Stores a BlueDeviceHatPagePojo into a BlueDeviceHatActivity's pagePojo field. Calling the
 * interface's injectMembers fails with UnsupportedOperationException.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.BlueDeviceHatPagePojo;

import dagger.MembersInjector;

public final class BlueDeviceHatActivityInjector
    implements MembersInjector<BlueDeviceHatActivity> {
  @Override
  public void injectMembers(BlueDeviceHatActivity instance) {
    // Injection is done only through the static injectPage method
    throw new UnsupportedOperationException();
  }

  /**
   * Writes the field directly without checks, so any earlier value is overwritten and a null page
   * leaves the field null.
   */
  public static void injectPage(BlueDeviceHatActivity instance, BlueDeviceHatPagePojo page) {
    instance.pagePojo = page;
  }
}
