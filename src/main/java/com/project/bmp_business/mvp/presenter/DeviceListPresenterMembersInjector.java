/*
 * Writes the dependencies of DeviceListPresenter into its fields, one static method each.
 * DeviceListPresenterFactory.get() calls all five after creating the presenter. Values are
 * assigned as passed, so null stays null.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterMembersInjector implements MembersInjector<DeviceListPresenter> {
  @Override
  public void injectMembers(DeviceListPresenter instance) {
  }

  public static void injectErrorHandler(DeviceListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DeviceListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeviceListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeviceListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The list reference itself is stored, so the presenter and the code that supplied it share one
   * List object.
   */
  public static void injectDeviceList(DeviceListPresenter instance,
      List<AL_DeviceBasePojo> deviceList) {
    instance.deviceList = deviceList;
  }
}
