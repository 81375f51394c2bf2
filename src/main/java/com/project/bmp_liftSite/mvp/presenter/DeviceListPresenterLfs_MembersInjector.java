/*
 * Completes a constructed DeviceListPresenterLfs by filling five fields. injectMembers takes one
 * value from each provider and routes it through a static setter. DeviceListPresenterLfs_Factory
 * calls the same setters itself, so a change to a setter affects presenters created either way.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.pagePojo.DeviceListPagePojoLfs;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterLfs_MembersInjector
    implements MembersInjector<DeviceListPresenterLfs> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceListPagePojoLfs> pagePojoProvider;

  public DeviceListPresenterLfs_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceListPagePojoLfs> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Only fields are touched here, never the model or view passed to the constructor. Running it
   * twice swaps in fresh provider values.
   */
  @Override
  public void injectMembers(DeviceListPresenterLfs instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  /**
   * The handler is written to the field rxErrorHandler. Each setter stores its argument unchanged,
   * null included.
   */
  public static void injectErrorHandler(
      DeviceListPresenterLfs instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      DeviceListPresenterLfs instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      DeviceListPresenterLfs instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The AppManager is stored in the field cache, so reads of cache in the presenter see this
   * object.
   */
  public static void injectAppManager(
      DeviceListPresenterLfs instance, AppManager appManager) {
    instance.cache = appManager;
  }

  /**
   * The page pojo goes to pagePojo. Each setter writes a distinct field, so their order in
   * injectMembers does not change the result.
   */
  public static void injectPagePojo(
      DeviceListPresenterLfs instance, DeviceListPagePojoLfs pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
