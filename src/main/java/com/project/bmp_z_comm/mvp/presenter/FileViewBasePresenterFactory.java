/*
 * Supplies FileViewBasePresenter objects built from a DeviceModel and a FollowView. The error
 * handler, application, image loader and app manager are set afterwards through the static setters
 * of FileViewBasePresenterMembersInjector. This factory holds six providers and injects no page
 * object. Each get call constructs a new presenter.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.DeviceModel;
import com.project.bmp_z_comm.contract.FollowView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileViewBasePresenterFactory implements Factory<FileViewBasePresenter> {
  /**
   * The model and view providers are the only ones passed to the constructor, in that order.
   */
  private final Provider<DeviceModel> modelProvider;

  private final Provider<FollowView> baseViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoader2Provider;

  private final Provider<AppManager> appManagerProvider;

  public FileViewBasePresenterFactory(
      Provider<DeviceModel> modelProvider,
      Provider<FollowView> baseViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.baseViewProvider = baseViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoader2Provider = imageLoader2Provider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FileViewBasePresenter get() {
    // The constructor receives only the model and view, and this factory has not set the other
    // four fields while it runs.
    FileViewBasePresenter instance = new FileViewBasePresenter(modelProvider.get(), baseViewProvider.get());
    // The factory calls the setters rather than injectMembers, so it queries its own providers and
    // needs no injector instance.
    FileViewBasePresenterMembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
    FileViewBasePresenterMembersInjector.setApplication(instance, applicationProvider.get());
    FileViewBasePresenterMembersInjector.setImageLoader(instance, imageLoader2Provider.get());
    // The app manager is the last field set, and the presenter is returned right after.
    FileViewBasePresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards the six providers unchanged to the constructor, in declaration order.
   */
  public static FileViewBasePresenterFactory create(
      Provider<DeviceModel> modelProvider,
      Provider<FollowView> baseViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider) {
    return new FileViewBasePresenterFactory(
        modelProvider,
        baseViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoader2Provider,
        appManagerProvider);
  }
}
