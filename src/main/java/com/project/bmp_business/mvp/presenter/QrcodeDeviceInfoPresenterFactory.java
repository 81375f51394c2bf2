/*
 * Creates QrcodeDeviceInfoPresenter instances for Dagger's Factory contract. get() passes the
 * CheckModel and SelectView provider values to the constructor. It then sets the error handler,
 * Application, ImageLoader, AppManager and a QrcodeDeviceInfoPagePojo through
 * QrcodeDeviceInfoPresenterMembersInjector's static setters. The factory holds only providers and
 * keeps no created presenter, so every get() call returns a new object.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CheckModel;
import com.project.bmp_business.contract.SelectView;
import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrcodeDeviceInfoPresenterFactory implements Factory<QrcodeDeviceInfoPresenter> {
  private final Provider<CheckModel> modelProvider;

  private final Provider<SelectView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the page object stored in the presenter's pagePojo field.
   */
  private final Provider<QrcodeDeviceInfoPagePojo> pagePojoProvider;

  public QrcodeDeviceInfoPresenterFactory(Provider<CheckModel> modelProvider,
      Provider<SelectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<QrcodeDeviceInfoPagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public QrcodeDeviceInfoPresenter get() {
    // The constructor receives only the model and view, so the fields set on the lines below are
    // still unset while it runs.
    QrcodeDeviceInfoPresenter instance = new QrcodeDeviceInfoPresenter(modelProvider.get(), viewProvider.get());
    // These are independent single-field writes. If a provider throws, the partly filled presenter
    // is discarded.
    QrcodeDeviceInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    QrcodeDeviceInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    QrcodeDeviceInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    QrcodeDeviceInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    QrcodeDeviceInfoPresenterMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Forwards its seven providers, in order, to the constructor.
   */
  public static QrcodeDeviceInfoPresenterFactory create(Provider<CheckModel> modelProvider,
      Provider<SelectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<QrcodeDeviceInfoPagePojo> pagePojoProvider) {
    return new QrcodeDeviceInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }
}
