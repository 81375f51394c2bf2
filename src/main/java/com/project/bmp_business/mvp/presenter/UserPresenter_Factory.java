/*
 * Produces UserPresenter instances for Dagger. get() constructs one from a CommonDataModel and an
 * UpdateView, then sets the error handler, Application, ImageLoader and AppManager through the
 * static setters of UserPresenter_MembersInjector. No page object is injected, so four fields are
 * filled after construction, and create() wraps the constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CommonDataModel;
import com.project.bmp_business.contract.UpdateView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<CommonDataModel> userModelProvider;

  private final Provider<UpdateView> userRepositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Yields an ImageLoader; injectAppManager stores it in imageLoader.
   */
  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Yields the AppManager; injectCacheManager stores it in appManager.
   */
  private final Provider<AppManager> cacheManagerProvider;

  public UserPresenter_Factory(
      Provider<CommonDataModel> userModelProvider,
      Provider<UpdateView> userRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider) {
    this.userModelProvider = userModelProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UserPresenter get() {
    // A new presenter per call; the constructor runs before any setter, so it sees the injected
    // fields unset. Six provider calls are made in all.
    UserPresenter instance =
        new UserPresenter(userModelProvider.get(), userRepositoryProvider.get());
    UserPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    UserPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    UserPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    UserPresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory each call without checking its arguments; a null provider fails only
   * inside get().
   */
  public static UserPresenter_Factory create(
      Provider<CommonDataModel> userModelProvider,
      Provider<UpdateView> userRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider) {
    return new UserPresenter_Factory(
        userModelProvider,
        userRepositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        cacheManagerProvider);
  }
}
