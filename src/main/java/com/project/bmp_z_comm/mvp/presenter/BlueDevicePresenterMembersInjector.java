/*
 * Sets four fields on an existing BlueDevicePresenter: error handler, application, image loader
 * and app manager. The constructor stores a Provider for each. injectMembers takes one value from
 * every provider and hands it to the matching static setter. BlueDevicePresenterFactory calls the
 * same setters directly after construction.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlueDevicePresenterMembersInjector
    implements MembersInjector<BlueDevicePresenter> {
  /**
   * One get per provider per call, in declaration order. If one throws, the fields after it are
   * left as they were.
   */
  @Override
  public void injectMembers(BlueDevicePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is fetched here, so a null provider is only noticed inside injectMembers.
   */
  public BlueDevicePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each static setter writes its argument straight into the presenter's field, null included.
   */
  public static void injectErrorHandler(BlueDevicePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BlueDevicePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BlueDevicePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BlueDevicePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
