/*
 * Fills five fields of an existing QrcodePresenter for Dagger's MembersInjector contract.
 * injectMembers asks each stored provider for one value and passes it to a static setter.
 * QrcodePresenterFactory calls those same setters after construction. The setters assign directly,
 * so the presenter's fields must be visible inside this package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.QrcodePagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrcodePresenterMembersInjector implements MembersInjector<QrcodePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<QrcodePagePojo> qrcodePageProvider;

  public QrcodePresenterMembersInjector(Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<QrcodePagePojo> qrcodePageProvider) {
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.qrcodePageProvider = qrcodePageProvider;
  }

  /**
   * The error handler is set fourth here but first in the factory. The difference is harmless
   * because no setter reads another field.
   */
  @Override
  public void injectMembers(QrcodePresenter instance) {
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectQrcodePage(instance, qrcodePageProvider.get());
  }

  public static void injectApplication(QrcodePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(QrcodePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(QrcodePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxErrorHandler(QrcodePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  /**
   * Stores the page object reference as given. A null value is accepted, and a later call
   * overwrites it.
   */
  public static void injectQrcodePage(QrcodePresenter instance, QrcodePagePojo qrcodePage) {
    instance.qrcodePage = qrcodePage;
  }
}
