/*
 * Produces MainEmptyPresenter instances for Dagger. get() constructs one from a ReceiveBaseModel
 * and a ProgressBaseView, then sets the error handler, Application, ImageLoader and AppManager
 * through the static setters of MainEmptyPresenter_MembersInjector. No page or list object is
 * injected, so only four fields are filled after construction. create() returns a new factory
 * around the same six providers.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ProgressBaseView;
import com.project.bmp_business.contract.ReceiveBaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainEmptyPresenter_Factory implements Factory<MainEmptyPresenter> {
  private final Provider<ReceiveBaseModel> mainEmptyModelProvider;

  private final Provider<ProgressBaseView> mainEmptyRepositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the ImageLoader; injectAppManager stores it in imageLoader.
   */
  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Yields the AppManager; injectCacheManager stores it in appManager.
   */
  private final Provider<AppManager> cacheManagerProvider;

  public MainEmptyPresenter_Factory(
      Provider<ReceiveBaseModel> mainEmptyModelProvider,
      Provider<ProgressBaseView> mainEmptyRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider) {
    this.mainEmptyModelProvider = mainEmptyModelProvider;
    this.mainEmptyRepositoryProvider = mainEmptyRepositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MainEmptyPresenter get() {
    // The two constructor arguments are fetched first, left to right, and the four setters follow,
    // so the constructor runs before any injected field is set.
    MainEmptyPresenter instance =
        new MainEmptyPresenter(mainEmptyModelProvider.get(), mainEmptyRepositoryProvider.get());
    MainEmptyPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MainEmptyPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MainEmptyPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainEmptyPresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Makes no argument checks; a null provider fails only when get() calls it.
   */
  public static MainEmptyPresenter_Factory create(
      Provider<ReceiveBaseModel> mainEmptyModelProvider,
      Provider<ProgressBaseView> mainEmptyRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider) {
    return new MainEmptyPresenter_Factory(
        mainEmptyModelProvider,
        mainEmptyRepositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        cacheManagerProvider);
  }
}
