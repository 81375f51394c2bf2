/*
 * Sets the five injected fields of an existing ReformItemMulPresenter: injectMembers reads each
 * provider once and passes the value to the matching public static setter.
 * ReformItemMulPresenterFactory calls the same setters after it constructs a presenter. Each
 * setter writes a presenter field (errorHandler, application, appManager, imageLoader, pagePojo)
 * directly, so those fields have to stay visible to this package under those names.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.ReformItemMulPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReformItemMulPresenterMembersInjector
    implements MembersInjector<ReformItemMulPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<ReformItemMulPagePojo> pagePojoProvider;

  public ReformItemMulPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ReformItemMulPagePojo> pagePojoProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(ReformItemMulPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectRxErrorHandler(ReformItemMulPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ReformItemMulPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(ReformItemMulPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(ReformItemMulPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the reference without copying it or checking for null.
   */
  public static void injectPagePojo(ReformItemMulPresenter instance,
      ReformItemMulPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
