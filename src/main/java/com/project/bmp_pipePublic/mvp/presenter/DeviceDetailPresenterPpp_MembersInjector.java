package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method writes one field directly on the presenter, so those fields must stay visible to
 * this package. No null check is made, so a null argument is stored as is.
 */
public final class DeviceDetailPresenterPpp_MembersInjector implements MembersInjector<DeviceDetailPresenterPpp> {
  public static void injectAppManager(DeviceDetailPresenterPpp instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(DeviceDetailPresenterPpp instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(DeviceDetailPresenterPpp instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(DeviceDetailPresenterPpp instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPagePojo(DeviceDetailPresenterPpp instance,
      DeviceDetailPagePojoPpp pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
