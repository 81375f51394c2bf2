/*
 * Fills the five field-injected dependencies of DeviceDetailPresenterPpp. injectMembers reads each
 * provider once and hands the value to a static setter, which assigns the presenter field
 * directly. DeviceDetailPresenterPpp_Factory calls the same static setters right after
 * construction, so both paths write the same fields.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterPpp_MembersInjector implements MembersInjector<DeviceDetailPresenterPpp> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceDetailPagePojoPpp> pagePojoProvider;

  public DeviceDetailPresenterPpp_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoPpp> pagePojoProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Leaves the model and view supplied to the constructor untouched. It writes only the error
   * handler, application, image loader, app manager and page object, in that order.
   */
  @Override
  public void injectMembers(DeviceDetailPresenterPpp instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  /**
   * Plain assignment with no null check; it compiles only because the presenter is in this package
   * and the field is not private.
   */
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

  /**
   * Overwrites whatever pagePojo held before, so calling injectMembers again replaces the page
   * object with a new provider value.
   */
  public static void injectPagePojo(DeviceDetailPresenterPpp instance,
      DeviceDetailPagePojoPpp pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
