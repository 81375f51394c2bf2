/*
 * Static helpers that assign single values into DeviceDetailPresenterFc fields after
 * DeviceDetailPresenterFc_Factory.get() has built the presenter. injectMembers does nothing, so
 * field filling happens only through these static calls.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_factoryCar.pojo.pagePojo.DeviceDetailPagePojoFc;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterFc_MembersInjector
    implements MembersInjector<DeviceDetailPresenterFc> {
  @Override
  public void injectMembers(DeviceDetailPresenterFc instance) {}

  public static void injectView(DeviceDetailPresenterFc instance, AppManager view) {
    // The AppManager argument is stored in appManager.
    instance.appManager = view;
  }

  public static void injectApplication(
      DeviceDetailPresenterFc instance, Application application) {
    // Direct field write with no null check. A null from the application provider is stored as is.
    instance.application = application;
  }

  public static void injectErrorHandler(
      DeviceDetailPresenterFc instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectUseCase(DeviceDetailPresenterFc instance, ImageLoader useCase) {
    // The ImageLoader argument is stored in imageLoader.
    instance.imageLoader = useCase;
  }

  public static void injectPagePojo(
      DeviceDetailPresenterFc instance, DeviceDetailPagePojoFc pagePojo) {
    // Stores the page pojo reference given by the provider. The presenter works on that same
    // object rather than its own instance.
    instance.pagePojo = pagePojo;
  }
}
