/*
 * Builds DeviceDetailPresenterPpp objects for dependency injection. Seven providers are held until
 * get() is called. The model and view then go to the constructor, and the other five values are
 * pushed into the new presenter's fields through the static setters of
 * DeviceDetailPresenterPpp_MembersInjector. Each get() call creates a new presenter and asks every
 * provider exactly once.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipePublic.mvp.contract.DeviceDetailModel;
import com.project.bmp_pipePublic.mvp.contract.DeviceDetailView;
import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterPpp_Factory implements Factory<DeviceDetailPresenterPpp> {
  /**
   * Only modelProvider and rootViewProvider feed the constructor; the remaining five providers are
   * used for field injection after construction.
   */
  private final Provider<DeviceDetailModel> modelProvider;

  private final Provider<DeviceDetailView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceDetailPagePojoPpp> pagePojoProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public DeviceDetailPresenterPpp_Factory(
      Provider<DeviceDetailModel> modelProvider,
      Provider<DeviceDetailView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoPpp> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public DeviceDetailPresenterPpp get() {
    // The presenter is constructed first, so its injected fields are still unset while its
    // constructor runs and the constructor cannot rely on them.
    DeviceDetailPresenterPpp instance = new DeviceDetailPresenterPpp(modelProvider.get(), rootViewProvider.get());
    // The fields are filled in this fixed order with one provider call each, so a provider that
    // returns a new object per call gives each presenter its own instance.
    DeviceDetailPresenterPpp_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    DeviceDetailPresenterPpp_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceDetailPresenterPpp_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeviceDetailPresenterPpp_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DeviceDetailPresenterPpp_MembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static shortcut that passes the same seven providers, in the same order, to the constructor.
   */
  public static DeviceDetailPresenterPpp_Factory create(
      Provider<DeviceDetailModel> modelProvider,
      Provider<DeviceDetailView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceDetailPagePojoPpp> pagePojoProvider) {
    return new DeviceDetailPresenterPpp_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }
}
