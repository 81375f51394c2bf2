/*
 * Writes five fields into an existing QrcodeDeviceInfoPresenter for Dagger's MembersInjector
 * contract. injectMembers fetches one value per stored provider and passes it to a static setter.
 * QrcodeDeviceInfoPresenterFactory reuses those setters after constructing a presenter, so both
 * paths fill the same fields in the same way. Because the fields are assigned directly, they must
 * remain accessible within this package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrcodeDeviceInfoPresenterMembersInjector
    implements MembersInjector<QrcodeDeviceInfoPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<QrcodeDeviceInfoPagePojo> pagePojoProvider;

  public QrcodeDeviceInfoPresenterMembersInjector(Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<QrcodeDeviceInfoPagePojo> pagePojoProvider) {
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Applies the values in field order with no null checks, calling each provider exactly once per
   * invocation.
   */
  @Override
  public void injectMembers(QrcodeDeviceInfoPresenter instance) {
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectApplication(QrcodeDeviceInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(QrcodeDeviceInfoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(QrcodeDeviceInfoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(QrcodeDeviceInfoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Keeps the given page object reference, and a later call replaces it.
   */
  public static void injectPagePojo(QrcodeDeviceInfoPresenter instance,
      QrcodeDeviceInfoPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
