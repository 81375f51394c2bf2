/*
 * Builds a new BlueDevicePresenter on each get call, using both constructor injection and field
 * injection. Two providers feed the constructor, first a PhotoModel and then a BlueDeviceView. The
 * remaining four supply the error handler, application, image loader and app manager, which get
 * hands to the static setters of BlueDevicePresenterMembersInjector. create is a static shorthand
 * for the constructor and takes the same arguments in the same order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.BlueDeviceView;
import com.project.bmp_z_comm.contract.PhotoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlueDevicePresenterFactory implements Factory<BlueDevicePresenter> {
  private final Provider<PhotoModel> firstDependencyProvider;

  private final Provider<BlueDeviceView> secondDependencyProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the six providers without calling them, so a null or failing provider is only noticed
   * when get first runs.
   */
  public BlueDevicePresenterFactory(Provider<PhotoModel> firstDependencyProvider,
      Provider<BlueDeviceView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static BlueDevicePresenterFactory create(Provider<PhotoModel> firstDependencyProvider,
      Provider<BlueDeviceView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BlueDevicePresenterFactory(firstDependencyProvider, secondDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The presenter's constructor finishes before any setter runs, so it cannot rely on the four
   * field values this method sets afterwards. Every call asks all six providers once and builds a
   * fresh presenter: two calls give two presenters and twelve provider calls.
   */
  @Override
  public BlueDevicePresenter get() {
    BlueDevicePresenter instance =new BlueDevicePresenter(
            firstDependencyProvider.get(), secondDependencyProvider.get());
    BlueDevicePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BlueDevicePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BlueDevicePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BlueDevicePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
