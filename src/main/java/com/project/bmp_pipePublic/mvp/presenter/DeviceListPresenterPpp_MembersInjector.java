package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;

import dagger.b_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method writes one field directly on the presenter, so those fields must stay visible to
 * this package. No null check is made.
 */
public final class DeviceListPresenterPpp_MembersInjector implements b_2<DeviceListPresenterPpp> {
  public static void injectAppManager(DeviceListPresenterPpp instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(DeviceListPresenterPpp instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(DeviceListPresenterPpp instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(DeviceListPresenterPpp instance,
      c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDeviceList(DeviceListPresenterPpp instance,
      List<AL_DeviceGyogdPojo> deviceList) {
    // The presenter keeps the same list object it is given.
    instance.deviceList = deviceList;
  }
}
