/*
 * Fills the error handler, application, image loader, app manager and page pojo fields of an
 * existing BlueDevicePresenterHat. The values come from five Provider fields set in the
 * constructor. injectMembers reads each provider once and forwards the value to a static setter
 * that assigns the presenter's field directly. BlueDevicePresenterHatFactory calls the same static
 * setters after constructing the presenter, so both routes write the fields the same way.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.BlueDeviceHatPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlueDevicePresenterHatMembersInjector
    implements MembersInjector<BlueDevicePresenterHat> {
  /**
   * Uses a fixed order and one get per provider per call. A provider that throws stops the
   * sequence, leaving the later fields as they were.
   */
  @Override
  public void injectMembers(BlueDevicePresenterHat instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<BlueDeviceHatPagePojo> pagePojoProvider;

  /**
   * Providers are stored, not called. A null one fails only when injectMembers dereferences it.
   */
  public BlueDevicePresenterHatMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<BlueDeviceHatPagePojo> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  public static void injectErrorHandler(
      BlueDevicePresenterHat instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BlueDevicePresenterHat instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BlueDevicePresenterHat instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BlueDevicePresenterHat instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Assigns the BlueDeviceHatPagePojo reference without copying or checking it, so a null value is
   * stored as null.
   */
  public static void injectPagePojo(
      BlueDevicePresenterHat instance, BlueDeviceHatPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
