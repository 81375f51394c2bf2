/*
 * Builds a new WebBaseViewPresenter on each get call. The CalibrationModel and DeviceConflictView
 * providers supply the constructor arguments. The error handler, application, image loader and app
 * manager providers supply values that get passes to the static setters of
 * WebBaseViewPresenterMembersInjector. No page object is involved; only those four fields are set
 * after construction.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.CalibrationModel;
import com.project.bmp_z_comm.contract.DeviceConflictView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebBaseViewPresenterFactory implements Factory<WebBaseViewPresenter> {
  private final Provider<CalibrationModel> firstDependencyProvider;

  private final Provider<DeviceConflictView> secondDependencyProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the six providers without calling them, so creating the factory triggers no dependency
   * creation.
   */
  public WebBaseViewPresenterFactory(Provider<CalibrationModel> firstDependencyProvider,
      Provider<DeviceConflictView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static shorthand for the constructor, with the same parameter order.
   */
  public static WebBaseViewPresenterFactory create(
      Provider<CalibrationModel> firstDependencyProvider,
      Provider<DeviceConflictView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WebBaseViewPresenterFactory(firstDependencyProvider, secondDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The constructor runs before the four setters, so the presenter's constructor cannot use those
   * values. Each call makes a separate presenter and calls all six providers once, so two calls
   * make twelve provider calls. A provider that throws leaves nothing returned.
   */
  @Override
  public WebBaseViewPresenter get() {
    WebBaseViewPresenter instance =new WebBaseViewPresenter(
            firstDependencyProvider.get(), secondDependencyProvider.get());
    WebBaseViewPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WebBaseViewPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WebBaseViewPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WebBaseViewPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
