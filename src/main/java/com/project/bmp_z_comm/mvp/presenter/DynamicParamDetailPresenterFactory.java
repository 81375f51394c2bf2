/*
 * Produces a DynamicParamDetailPresenter per get() call: a DeviceInfoModel and a DeviceNameView go
 * to the constructor, then the error handler, application, app manager, image loader and
 * DynamicParamDetailPagePojo are written through DynamicParamDetailPresenterMembersInjector's
 * static setters. The factory itself keeps only the seven providers, fixed at construction, and
 * holds no presenter between calls. create() is a plain static route to the constructor with the
 * same argument order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.DeviceInfoModel;
import com.project.bmp_z_comm.contract.DeviceNameView;
import com.project.bmp_z_comm.pojo.pagePojo.DynamicParamDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicParamDetailPresenterFactory implements Factory<DynamicParamDetailPresenter> {
  private final Provider<DeviceInfoModel> modelProvider;

  private final Provider<DeviceNameView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DynamicParamDetailPagePojo> pagePojoProvider;

  public DynamicParamDetailPresenterFactory(
      Provider<DeviceInfoModel> modelProvider,
      Provider<DeviceNameView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DynamicParamDetailPagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public DynamicParamDetailPresenter get() {
    DynamicParamDetailPresenter instance =
        new DynamicParamDetailPresenter(modelProvider.get(), viewProvider.get());
    DynamicParamDetailPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    DynamicParamDetailPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    DynamicParamDetailPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    DynamicParamDetailPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    // A null page object from the provider is stored as null; nothing here checks it.
    DynamicParamDetailPresenterMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Nothing is read from the providers here; they are only consulted when get() runs.
   */
  public static DynamicParamDetailPresenterFactory create(
      Provider<DeviceInfoModel> modelProvider,
      Provider<DeviceNameView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DynamicParamDetailPagePojo> pagePojoProvider) {
    return new DynamicParamDetailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
