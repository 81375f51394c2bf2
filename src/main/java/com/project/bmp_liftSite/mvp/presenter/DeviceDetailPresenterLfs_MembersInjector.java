/*
 * Supplies DeviceDetailPresenterLfs with its field dependencies once the presenter exists.
 * injectMembers reads each of the five providers once, in this order: error handler, application,
 * image loader, app manager, page pojo. It passes each value to a static setter that writes one
 * presenter field directly.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.pagePojo.DeviceDetailPagePojoLfs;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterLfs_MembersInjector implements MembersInjector<DeviceDetailPresenterLfs> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceDetailPagePojoLfs> devicePagePojoProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs. A provider that cannot
   * supply a value therefore fails at injection time, not here.
   */
  public DeviceDetailPresenterLfs_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoLfs> devicePagePojoProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.devicePagePojoProvider = devicePagePojoProvider;
  }

  /**
   * Calling this again on the same presenter replaces all five fields with whatever the providers
   * return at that time.
   */
  @Override
  public void injectMembers(DeviceDetailPresenterLfs instance) {
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, devicePagePojoProvider.get());
  }

  /**
   * Setters store the argument as given, null included. They need the target fields to be visible
   * from this class, so making those fields private breaks injection.
   */
  public static void injectErrorHandler(DeviceDetailPresenterLfs instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(DeviceDetailPresenterLfs instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeviceDetailPresenterLfs instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeviceDetailPresenterLfs instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The DeviceDetailPagePojoLfs is stored in devicePagePojo, and that is the field the presenter's
   * own code reads to reach it.
   */
  public static void injectPagePojo(DeviceDetailPresenterLfs instance, DeviceDetailPagePojoLfs devicePagePojo) {
    instance.devicePagePojo = devicePagePojo;
  }
}
