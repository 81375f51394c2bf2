/*
 * Fills five fields on an existing QrcodeBindPresenter under Dagger's MembersInjector contract.
 * The constructor keeps one provider per field, and injectMembers visits them in the same order
 * the constructor takes them. For each one it fetches a single value and passes it to a static
 * setter. Each setter assigns a presenter field directly, which relies on access within this
 * package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.QrcodeBindPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrcodeBindPresenterMembersInjector
    implements MembersInjector<QrcodeBindPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<QrcodeBindPagePojo> qrcodeBindPageProvider;

  /**
   * Parameters come in the order application, AppManager, error handler, ImageLoader, page. Every
   * provider type differs, so passing them in a different order fails to compile rather than
   * assigning the wrong field.
   */
  public QrcodeBindPresenterMembersInjector(Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<QrcodeBindPagePojo> qrcodeBindPageProvider) {
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.qrcodeBindPageProvider = qrcodeBindPageProvider;
  }

  @Override
  public void injectMembers(QrcodeBindPresenter instance) {
    injectApplication(instance, applicationProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectQrcodeBindPage(instance, qrcodeBindPageProvider.get());
  }

  public static void injectApplication(QrcodeBindPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(QrcodeBindPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxErrorHandler(QrcodeBindPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(QrcodeBindPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the page object reference. A null value or a repeated call simply replaces what was
   * there.
   */
  public static void injectQrcodeBindPage(
      QrcodeBindPresenter instance, QrcodeBindPagePojo qrcodeBindPage) {
    instance.qrcodeBindPage = qrcodeBindPage;
  }
}
