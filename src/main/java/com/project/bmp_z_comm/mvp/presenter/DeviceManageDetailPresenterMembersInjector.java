package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.DeviceManageDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field writes into DeviceManageDetailPresenter, with no null check and no guard against
 * repeated calls. A later call replaces the earlier value. Renaming or hiding a target field
 * breaks these setters.
 */
public final class DeviceManageDetailPresenterMembersInjector
    implements MembersInjector<DeviceManageDetailPresenter> {
  public static void injectRxErrorHandler(DeviceManageDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(DeviceManageDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAppManager(DeviceManageDetailPresenter instance,
      ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(DeviceManageDetailPresenter instance,
      AppManager imageLoader) {
    instance.appManager = imageLoader;
  }

  public static void injectPagePojo(DeviceManageDetailPresenter instance,
      DeviceManageDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
