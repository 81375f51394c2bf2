/*
 * Supplies a new DeviceDetailPresenterPpi on every get() call through Dagger's Factory interface.
 * The device detail model and view go into the presenter's constructor. After construction, the
 * error handler, application, image loader, app manager and page object are written through
 * DeviceDetailPresenterMembersInjector's static methods, in that order. Every provider is called
 * once per get(), and a provider's scoping decides whether it returns a shared or a fresh
 * instance.
 */
package com.project.bmp_pipeIndustry.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipeIndustry.app.contract.DeviceDetailModel;
import com.project.bmp_pipeIndustry.app.contract.DeviceDetailView;
import com.project.bmp_pipeIndustry.pagePojo.DeviceDetailPagePojoPpi;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterFactory implements Factory<DeviceDetailPresenterPpi> {
  /**
   * These providers are only read inside get(), so holding them here creates nothing until a
   * presenter is asked for.
   */
  private final Provider<DeviceDetailModel> modelProvider;

  private final Provider<DeviceDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceDetailPagePojoPpi> devicePagePojoProvider;

  public DeviceDetailPresenterFactory(
      Provider<DeviceDetailModel> modelProvider,
      Provider<DeviceDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoPpi> devicePagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.devicePagePojoProvider = devicePagePojoProvider;
  }

  /**
   * Static alternative to the constructor; each call wraps the given providers in a new factory
   * with no caching.
   */
  public static DeviceDetailPresenterFactory create(
      Provider<DeviceDetailModel> modelProvider,
      Provider<DeviceDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoPpi> devicePagePojoProvider) {
    return new DeviceDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, devicePagePojoProvider);
  }

  @Override
  public DeviceDetailPresenterPpi get() {
    // Fields are assigned only after the constructor has run, so the constructor cannot rely on
    // the error handler, application, image loader, app manager or page object.
    DeviceDetailPresenterPpi instance = new DeviceDetailPresenterPpi(modelProvider.get(), viewProvider.get());
    DeviceDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeviceDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeviceDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The page object is set last, after the other four, and comes from its own provider instance.
    DeviceDetailPresenterMembersInjector.injectDevicePagePojo(instance, devicePagePojoProvider.get());
    return instance;
  }
}
