/*
 * Sets the four framework fields of an existing UserPresenter. injectMembers asks each stored
 * provider once and passes the value to a static setter, and UserPresenter_Factory uses the same
 * setters after construction. The setters write appManager, application, errorHandler and
 * imageLoader directly, so those fields must stay visible in this package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<AppManager> cacheManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> appManagerProvider;

  public UserPresenter_MembersInjector(Provider<AppManager> cacheManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> appManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // Values are assigned without null checks, and each setter writes a different field, so the
    // order matters only for which provider is asked first.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Stores the AppManager in appManager.
   */
  public static void injectCacheManager(UserPresenter instance, AppManager cacheManager) {
    instance.appManager = cacheManager;
  }

  public static void injectApplication(UserPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes errorHandler; renaming that field means changing this method.
   */
  public static void injectRxErrorHandler(UserPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(UserPresenter instance, ImageLoader appManager) {
    // The ImageLoader value is stored in imageLoader.
    instance.imageLoader = appManager;
  }
}
