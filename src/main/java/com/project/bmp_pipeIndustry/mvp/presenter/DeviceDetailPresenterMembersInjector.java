/*
 * Writes DeviceDetailPresenterPpi's injectable fields through static methods, each a single
 * assignment with no null check. These are the only field setters DeviceDetailPresenterFactory
 * calls after it constructs a presenter.
 */
package com.project.bmp_pipeIndustry.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipeIndustry.pagePojo.DeviceDetailPagePojoPpi;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterMembersInjector implements MembersInjector<DeviceDetailPresenterPpi> {
  /**
   * Always throws, so callers must use the static methods below rather than this interface method.
   */
  @Override
  public void injectMembers(DeviceDetailPresenterPpi instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectAppManager(DeviceDetailPresenterPpi instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(DeviceDetailPresenterPpi instance, Application application) {
    instance.application = application;
  }

  /**
   * The value goes into the presenter's rxErrorHandler field even though the method is named
   * injectErrorHandler, so search for both names when tracing it.
   */
  public static void injectErrorHandler(DeviceDetailPresenterPpi instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(DeviceDetailPresenterPpi instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the page object reference as given, so the presenter and the provider's caller share
   * the same instance.
   */
  public static void injectDevicePagePojo(DeviceDetailPresenterPpi instance,
      DeviceDetailPagePojoPpi devicePagePojo) {
    instance.devicePagePojo = devicePagePojo;
  }
}
