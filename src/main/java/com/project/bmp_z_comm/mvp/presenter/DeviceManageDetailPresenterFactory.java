/*
 * Builds a DeviceManageDetailPresenter on each get() call: the model and view go in through the
 * constructor, and the five remaining values are then written field by field through the static
 * setters of DeviceManageDetailPresenterMembersInjector. The constructor stores the seven
 * providers and get() only reads them, so one factory can produce many presenters; whether those
 * presenters share a model, view or page object depends on what each provider returns. create() is
 * a static shortcut to the constructor.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.DeviceModel2;
import com.project.bmp_z_comm.contract.SimpleView;
import com.project.bmp_z_comm.pojo.pagePojo.DeviceManageDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManageDetailPresenterFactory implements Factory<DeviceManageDetailPresenter> {
  private final Provider<DeviceModel2> modelProvider;

  private final Provider<SimpleView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceManageDetailPagePojo> pagePojoProvider;

  public DeviceManageDetailPresenterFactory(
      Provider<DeviceModel2> modelProvider,
      Provider<SimpleView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceManageDetailPagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public DeviceManageDetailPresenter get() {
    DeviceManageDetailPresenter instance =
        new DeviceManageDetailPresenter(modelProvider.get(), viewProvider.get());
    DeviceManageDetailPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    DeviceManageDetailPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    DeviceManageDetailPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    DeviceManageDetailPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    // The page object is set last; if this or any earlier provider throws, no presenter is
    // returned at all.
    DeviceManageDetailPresenterMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Arguments are passed through unchanged in constructor order; no provider is read until get()
   * runs.
   */
  public static DeviceManageDetailPresenterFactory create(
      Provider<DeviceModel2> modelProvider,
      Provider<SimpleView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceManageDetailPagePojo> pagePojoProvider) {
    return new DeviceManageDetailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
