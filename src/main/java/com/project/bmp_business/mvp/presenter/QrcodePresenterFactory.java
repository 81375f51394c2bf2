/*
 * Produces QrcodePresenter instances for Dagger's Factory contract. get() passes the QrcodeModel2
 * and AuthorizeView values to the constructor. It then sets the error handler, Application,
 * ImageLoader, AppManager and a QrcodePagePojo through QrcodePresenterMembersInjector's static
 * setters. Each get() call builds a separate presenter and asks every provider once.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.QrcodeModel2;
import com.project.bmp_business.contract.AuthorizeView;
import com.project.bmp_business.pojo.QrcodePagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrcodePresenterFactory implements Factory<QrcodePresenter> {
  private final Provider<QrcodeModel2> modelProvider;

  private final Provider<AuthorizeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Feeds injectQrcodePage, so its value ends up in the presenter's qrcodePage field despite this
   * provider's different name.
   */
  private final Provider<QrcodePagePojo> pagePojoProvider;

  public QrcodePresenterFactory(Provider<QrcodeModel2> modelProvider,
      Provider<AuthorizeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<QrcodePagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public QrcodePresenter get() {
    // Model and view arrive through the constructor. The error handler, application, ImageLoader, AppManager and
    // page values are assigned afterwards and cannot be used by the constructor.
    QrcodePresenter instance = new QrcodePresenter(modelProvider.get(), viewProvider.get());
    // Each setter writes a single field, so reordering them changes nothing. An exception from a
    // provider stops get() before the presenter is returned.
    QrcodePresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    QrcodePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    QrcodePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    QrcodePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    QrcodePresenterMembersInjector.injectQrcodePage(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static QrcodePresenterFactory create(Provider<QrcodeModel2> modelProvider,
      Provider<AuthorizeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<QrcodePagePojo> pagePojoProvider) {
    return new QrcodePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }
}
