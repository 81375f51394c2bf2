/*
 * Produces FileViewMulPresenter instances from a DeviceSyncModel and a ContentView. It then
 * assigns the error handler, application, image loader and app manager through the static setters
 * of FileViewMulPresenterMembersInjector. The six providers are kept for the life of the factory
 * and queried on every get. Each get constructs a new presenter, and no page object is involved.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.ContentView;
import com.project.bmp_z_comm.contract.DeviceSyncModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileViewMulPresenterFactory implements Factory<FileViewMulPresenter> {
  /**
   * The model and view providers are the only ones passed to the presenter constructor, in that
   * order.
   */
  private final Provider<DeviceSyncModel> modelProvider;

  private final Provider<ContentView> registerViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoader2Provider;

  private final Provider<AppManager> appManagerProvider;

  public FileViewMulPresenterFactory(
      Provider<DeviceSyncModel> modelProvider,
      Provider<ContentView> registerViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.registerViewProvider = registerViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoader2Provider = imageLoader2Provider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FileViewMulPresenter get() {
    // Arguments evaluate left to right, so the DeviceSyncModel is fetched before the ContentView.
    FileViewMulPresenter instance = new FileViewMulPresenter(modelProvider.get(), registerViewProvider.get());
    // Injection happens after construction, so the presenter constructor must not depend on these
    // four fields.
    FileViewMulPresenterMembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
    FileViewMulPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    FileViewMulPresenterMembersInjector.setImageLoader(instance, imageLoader2Provider.get());
    // The app manager is the final assignment before the presenter is returned.
    FileViewMulPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Uses the same provider order as the constructor and keeps no state of its own.
   */
  public static FileViewMulPresenterFactory create(
      Provider<DeviceSyncModel> modelProvider,
      Provider<ContentView> registerViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider) {
    return new FileViewMulPresenterFactory(
        modelProvider,
        registerViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoader2Provider,
        appManagerProvider);
  }
}
