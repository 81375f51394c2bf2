/*
 * Builds a new CheckItemMulPresenter on each get call. The DetailCheckModel and SignatureView
 * providers supply the two constructor arguments. The other five providers supply the error
 * handler, application, image loader, app manager and CheckItemMulPagePojo, which get then sets
 * through the static setters of CheckItemMulPresenterMembersInjector. create is a static
 * alternative to the constructor with the same parameter order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.DetailCheckModel;
import com.project.bmp_z_comm.contract.SignatureView;
import com.project.bmp_z_comm.pojo.pagePojo.CheckItemMulPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckItemMulPresenterFactory implements Factory<CheckItemMulPresenter> {
  private final Provider<DetailCheckModel> firstDependencyProvider;

  private final Provider<SignatureView> secondDependencyProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CheckItemMulPagePojo> pagePojoProvider;

  /**
   * Stores the seven providers only. None is called until get, so a null provider fails there with
   * a NullPointerException rather than here.
   */
  public CheckItemMulPresenterFactory(Provider<DetailCheckModel> firstDependencyProvider,
      Provider<SignatureView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CheckItemMulPagePojo> pagePojoProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Gives the same result as the constructor. The argument order must match it, with the model
   * provider first and the page pojo provider last.
   */
  public static CheckItemMulPresenterFactory create(
      Provider<DetailCheckModel> firstDependencyProvider,
      Provider<SignatureView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CheckItemMulPagePojo> pagePojoProvider) {
    return new CheckItemMulPresenterFactory(firstDependencyProvider, secondDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }

  /**
   * Construction comes first, so the presenter's constructor runs before any of the five field
   * values from this factory are in place. Each call makes a new presenter and asks every provider
   * once. If, say, the app manager provider throws, the exception leaves this method and no
   * presenter is returned.
   */
  @Override
  public CheckItemMulPresenter get() {
    CheckItemMulPresenter instance =new CheckItemMulPresenter(
            firstDependencyProvider.get(), secondDependencyProvider.get());
    CheckItemMulPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CheckItemMulPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CheckItemMulPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CheckItemMulPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    CheckItemMulPresenterMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }
}
