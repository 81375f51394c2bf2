/*
 * Dagger member injector that sets the pagePojo field of DeviceDetailLfsActivity to a new
 * DeviceDetailPagePojoLfs on each injectMembers call.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import com.project.bmp_liftSite.pagePojo.DeviceDetailPagePojoLfs;

import dagger.MembersInjector;

public final class DeviceDetailLfsActivityInjector
    implements MembersInjector<DeviceDetailLfsActivity> {
  @Override
  public void injectMembers(DeviceDetailLfsActivity instance) {
    injectDetailPojo(instance, new DeviceDetailPagePojoLfs());
  }

  public static void injectDetailPojo(
      DeviceDetailLfsActivity instance, DeviceDetailPagePojoLfs detailPojo) {
    instance.pagePojo = detailPojo;
  }
}
