/*
 * Sets the five injectable fields of an existing DeviceManageDetailPresenter: injectMembers reads
 * each of its five providers once and passes the value to the matching public static setter.
 * DeviceManageDetailPresenterFactory calls the same setters right after it constructs a presenter,
 * so both paths write exactly the same fields. Each setter assigns directly to a presenter field,
 * which therefore has to stay non-private and keep its name.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.DeviceManageDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManageDetailPresenterMembersInjector
    implements MembersInjector<DeviceManageDetailPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<DeviceManageDetailPagePojo> pagePojoProvider;

  public DeviceManageDetailPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<DeviceManageDetailPagePojo> pagePojoProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(DeviceManageDetailPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectRxErrorHandler(DeviceManageDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(DeviceManageDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAppManager(DeviceManageDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(DeviceManageDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the reference in the field pagePojo without copying or checking it; a null from the
   * provider leaves pagePojo null.
   */
  public static void injectPagePojo(DeviceManageDetailPresenter instance,
      DeviceManageDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
