/*
 * Builds a new BlueDevicePresenterHat on each get call. The UserHatModel and HatBlueView providers
 * feed the constructor. The five other providers supply values that get passes, one by one, to the
 * static setters of BlueDevicePresenterHatMembersInjector, so field injection reuses that class
 * without creating an instance of it. create takes the same seven providers in the constructor's
 * order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.HatBlueView;
import com.project.bmp_z_comm.contract.UserHatModel;
import com.project.bmp_z_comm.pojo.pagePojo.BlueDeviceHatPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlueDevicePresenterHatFactory implements Factory<BlueDevicePresenterHat> {
  private final Provider<UserHatModel> firstDependencyProvider;

  private final Provider<HatBlueView> secondDependencyProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<BlueDeviceHatPagePojo> pagePojoProvider;

  /**
   * Only keeps references; no provider is asked for a value until get. Building the factory
   * therefore never depends on any provider working.
   */
  public BlueDevicePresenterHatFactory(Provider<UserHatModel> firstDependencyProvider,
      Provider<HatBlueView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<BlueDeviceHatPagePojo> pagePojoProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Equivalent to calling the constructor with the same seven arguments in the same order.
   */
  public static BlueDevicePresenterHatFactory create(Provider<UserHatModel> firstDependencyProvider,
      Provider<HatBlueView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<BlueDeviceHatPagePojo> pagePojoProvider) {
    return new BlueDevicePresenterHatFactory(firstDependencyProvider, secondDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }

  /**
   * The constructor runs first, then the setters, with the page pojo set last. Code in the
   * presenter's constructor therefore runs before pagePojo and the other four fields have been set
   * here. Each call yields a distinct presenter and calls all seven providers once, so three calls
   * make twenty-one provider calls.
   */
  @Override
  public BlueDevicePresenterHat get() {
    BlueDevicePresenterHat instance =new BlueDevicePresenterHat(
            firstDependencyProvider.get(), secondDependencyProvider.get());
    BlueDevicePresenterHatMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BlueDevicePresenterHatMembersInjector.injectApplication(instance, applicationProvider.get());
    BlueDevicePresenterHatMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BlueDevicePresenterHatMembersInjector.injectAppManager(instance, appManagerProvider.get());
    BlueDevicePresenterHatMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }
}
