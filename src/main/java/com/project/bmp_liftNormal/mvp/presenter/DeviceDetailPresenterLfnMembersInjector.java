/*
 * Writes injected dependencies directly into package-visible fields of DeviceDetailPresenterLfn,
 * one static setter per field. The factory calls them after construction.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftNormal.pojo.pagePojo.DeviceDetailPagePojoLfn;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterLfnMembersInjector
    implements MembersInjector<DeviceDetailPresenterLfn> {
  /**
   * Empty, so calling it changes no field; only the static setters fill the presenter.
   */
  @Override
  public void injectMembers(DeviceDetailPresenterLfn instance) {}

  /**
   * Each setter assigns its argument unchecked, so a null from a provider is stored as null.
   */
  public static void setRxErrorHandler(
      DeviceDetailPresenterLfn instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setApplication(DeviceDetailPresenterLfn instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(DeviceDetailPresenterLfn instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(DeviceDetailPresenterLfn instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setPagePojo(
      DeviceDetailPresenterLfn instance, DeviceDetailPagePojoLfn pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
