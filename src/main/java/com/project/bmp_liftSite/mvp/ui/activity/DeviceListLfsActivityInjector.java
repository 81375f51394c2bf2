/*
 * Dagger member injector for DeviceListLfsActivity. injectMembers creates a new
 * DeviceListPagePojoLfs and stores it in pageData through the static injectPageData, which callers
 * may also use directly.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import com.project.bmp_liftSite.pagePojo.DeviceListPagePojoLfs;

import dagger.MembersInjector;

public final class DeviceListLfsActivityInjector implements MembersInjector<DeviceListLfsActivity> {
  @Override
  public void injectMembers(DeviceListLfsActivity instance) {
    injectPageData(instance, new DeviceListPagePojoLfs());
  }

  public static void injectPageData(DeviceListLfsActivity instance, DeviceListPagePojoLfs deviceListPagePojo) {
    instance.pageData = deviceListPagePojo;
  }
}
