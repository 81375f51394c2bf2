/*
 * Sets the four framework fields of an existing MainEmptyPresenter. injectMembers pulls one value
 * from each provider and passes it to a static setter, and MainEmptyPresenter_Factory also calls
 * these setters directly. The setters write fields directly, so appManager, application,
 * errorHandler and imageLoader must stay reachable from this package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainEmptyPresenter_MembersInjector
    implements MembersInjector<MainEmptyPresenter> {
  private final Provider<AppManager> cacheManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> appManagerProvider;

  public MainEmptyPresenter_MembersInjector(Provider<AppManager> cacheManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> appManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(MainEmptyPresenter instance) {
    // Each provider is asked once per call, and the values are stored without null checks.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Fills appManager with the AppManager value and leaves imageLoader untouched.
   */
  public static void injectCacheManager(MainEmptyPresenter instance, AppManager cacheManager) {
    instance.appManager = cacheManager;
  }

  public static void injectApplication(MainEmptyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(MainEmptyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MainEmptyPresenter instance, ImageLoader appManager) {
    // The ImageLoader value is stored in imageLoader.
    instance.imageLoader = appManager;
  }
}
