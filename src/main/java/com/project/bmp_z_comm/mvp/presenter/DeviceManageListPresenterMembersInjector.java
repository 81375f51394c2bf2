package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Setters write DeviceManageListPresenter fields directly. Values are stored unchecked, and a
 * repeated call replaces the previous one. The error handler goes into rxErrorHandler here, not
 * errorHandler as in the other presenters.
 */
public final class DeviceManageListPresenterMembersInjector
    implements MembersInjector<DeviceManageListPresenter> {
  public static void injectRxErrorHandler(DeviceManageListPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(DeviceManageListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeviceManageListPresenter instance, ImageLoader imageLoader) {
    instance.appManager = imageLoader;
  }

  public static void injectAppManager(DeviceManageListPresenter instance, AppManager appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectDeviceList(DeviceManageListPresenter instance,
      List<LaDeviceBase> deviceList) {
    instance.deviceList = deviceList;
  }
}
