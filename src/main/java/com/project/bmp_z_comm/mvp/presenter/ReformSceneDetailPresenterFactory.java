/*
 * Builds a ReformSceneDetailPresenter per get() call: a DeviceMarkerModel and an ActionBaseView go
 * to the constructor, then the error handler, application, app manager, image loader and
 * ReformScenePagePojo are written through ReformSceneDetailPresenterMembersInjector's static
 * setters. The constructor fixes the seven providers, and get() is the only place that reads them.
 * create() is a static route to the same constructor.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.ActionBaseView;
import com.project.bmp_z_comm.contract.DeviceMarkerModel;
import com.project.bmp_z_comm.pojo.pagePojo.ReformScenePagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReformSceneDetailPresenterFactory implements Factory<ReformSceneDetailPresenter> {
  private final Provider<DeviceMarkerModel> modelProvider;

  private final Provider<ActionBaseView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ReformScenePagePojo> pagePojoProvider;

  public ReformSceneDetailPresenterFactory(
      Provider<DeviceMarkerModel> modelProvider,
      Provider<ActionBaseView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ReformScenePagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public ReformSceneDetailPresenter get() {
    ReformSceneDetailPresenter instance =
        new ReformSceneDetailPresenter(modelProvider.get(), viewProvider.get());
    ReformSceneDetailPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    ReformSceneDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ReformSceneDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ReformSceneDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // injectPagePojo writes the presenter field reformScenePagePojo, not a field called pagePojo.
    ReformSceneDetailPresenterMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * No provider is read here; values are only fetched when get() runs.
   */
  public static ReformSceneDetailPresenterFactory create(
      Provider<DeviceMarkerModel> modelProvider,
      Provider<ActionBaseView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ReformScenePagePojo> pagePojoProvider) {
    return new ReformSceneDetailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
