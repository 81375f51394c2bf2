package com.project.bmp_liftSite.mvp.ui.activity;

import com.project.bmp_liftSite.pagePojo.DeviceListPagePojoLfs;

import dagger.b_2;

/**
 * Sets pageData directly, so that field must stay non-private.
 */
public final class DeviceListLfsActivityInjector implements b_2<DeviceListLfsActivity> {
  public static void injectPageData(DeviceListLfsActivity instance, DeviceListPagePojoLfs deviceListPagePojo) {
    instance.pageData = deviceListPagePojo;
  }
}
