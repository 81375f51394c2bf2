package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that each assign one field with no checks, so null is stored as given. Field
 * names here differ from the other presenters (rxErrorHandler, application), so a rename must be
 * matched in this class.
 */
public final class DeviceDetailPresenterVpsMembersInjector implements MembersInjector<DeviceDetailPresenterVps> {
  public static void injectErrorHandler(DeviceDetailPresenterVps instance,
      RxErrorHandler handler) {
    instance.rxErrorHandler = handler;
  }

  public static void injectApplication(DeviceDetailPresenterVps instance,
      Application appLication) {
    instance.application = appLication;
  }

  public static void injectImageLoader(DeviceDetailPresenterVps instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeviceDetailPresenterVps instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectPagePojo(DeviceDetailPresenterVps instance,
      DeviceDetailPagePojoVps pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
