/*
 * Creates DeviceDetailPresenterFc objects from seven providers that are held in final fields.
 * get() builds the presenter from the model and view values, then calls the static setters of
 * DeviceDetailPresenterFc_MembersInjector for the error handler, application, ImageLoader,
 * AppManager and page pojo, in that order, before returning it. Each call to get() reads all
 * providers afresh, so sharing between presenters follows the providers' own scoping. create()
 * wraps the same seven providers in a new factory.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_factoryCar.contract.DeviceReceiveModel;
import com.project.bmp_factoryCar.contract.DeviceReceiveView;
import com.project.bmp_factoryCar.pojo.pagePojo.DeviceDetailPagePojoFc;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterFc_Factory implements Factory<DeviceDetailPresenterFc> {
  private final Provider<DeviceReceiveModel> useCaseProvider;

  private final Provider<DeviceReceiveView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the DeviceDetailPagePojoFc that injectPagePojo writes into the presenter's pagePojo
   * field.
   */
  private final Provider<DeviceDetailPagePojoFc> pagePojoProvider;

  public DeviceDetailPresenterFc_Factory(
      Provider<DeviceReceiveModel> useCaseProvider,
      Provider<DeviceReceiveView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoFc> pagePojoProvider) {
    // Assignment only. No provider is queried here, so a provider that fails is noticed first
    // inside get().
    this.useCaseProvider = useCaseProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public DeviceDetailPresenterFc get() {
    // The constructor gets just the model and view. The remaining fields are set afterwards, so
    // they read as null from inside the constructor.
    DeviceDetailPresenterFc instance =
        new DeviceDetailPresenterFc(useCaseProvider.get(), viewProvider.get());
    DeviceDetailPresenterFc_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    DeviceDetailPresenterFc_MembersInjector.injectApplication(instance, applicationProvider.get());
    // The ImageLoader value is passed to injectUseCase and the AppManager value to injectView. The
    // MembersInjector maps them onto imageLoader and appManager.
    DeviceDetailPresenterFc_MembersInjector.injectUseCase(instance, imageLoaderProvider.get());
    DeviceDetailPresenterFc_MembersInjector.injectView(instance, appManagerProvider.get());
    DeviceDetailPresenterFc_MembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static entry point that returns a new factory for each call, with the providers in constructor
   * order.
   */
  public static DeviceDetailPresenterFc_Factory create(
      Provider<DeviceReceiveModel> useCaseProvider,
      Provider<DeviceReceiveView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoFc> pagePojoProvider) {
    return new DeviceDetailPresenterFc_Factory(
        useCaseProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
