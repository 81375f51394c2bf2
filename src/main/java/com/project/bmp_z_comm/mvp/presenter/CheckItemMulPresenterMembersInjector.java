/*
 * Sets the five injectable fields of an already built CheckItemMulPresenter from the providers
 * given to the constructor. injectMembers asks each provider for one value per call, in the order
 * error handler, application, image loader, app manager, page pojo, and passes it to the matching
 * static setter. The static setters use no injector state, so other code in this package can call
 * them directly on any presenter.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.CheckItemMulPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckItemMulPresenterMembersInjector implements MembersInjector<CheckItemMulPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<CheckItemMulPagePojo> pagePojoProvider;

  public CheckItemMulPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CheckItemMulPagePojo> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Nothing is checked before assignment: whatever a provider returns, null included, is stored on
   * the presenter, and a second call overwrites all five fields with fresh provider results.
   */
  @Override
  public void injectMembers(CheckItemMulPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  /**
   * Writes straight to the presenter's field, so that field has to stay reachable from this
   * package.
   */
  public static void injectErrorHandler(CheckItemMulPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CheckItemMulPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CheckItemMulPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CheckItemMulPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectPagePojo(CheckItemMulPresenter instance, CheckItemMulPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
