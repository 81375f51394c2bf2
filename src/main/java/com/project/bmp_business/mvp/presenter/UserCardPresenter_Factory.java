/*
 * Builds UserCardPresenter instances for Dagger. get() constructs each presenter from a
 * UserInfoModel and a RefreshView2, then fills the error handler, Application, ImageLoader,
 * AppManager and a UserCardPagePojo through the static setters of
 * UserCardPresenter_MembersInjector. The page object comes from its own provider, so whether
 * presenters share one depends on that provider's binding. create() only wraps the constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.RefreshView2;
import com.project.bmp_business.contract.UserInfoModel;
import com.project.bmp_business.pojo.UserCardPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCardPresenter_Factory implements Factory<UserCardPresenter> {
  private final Provider<UserInfoModel> userCardModelProvider;

  private final Provider<RefreshView2> userCardRepositoryProvider;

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

  /**
   * Supplies the page object that injectPagePojo writes to userCardPagePojo.
   */
  private final Provider<UserCardPagePojo> userCardPagePojoProvider;

  public UserCardPresenter_Factory(
      Provider<UserInfoModel> userCardModelProvider,
      Provider<RefreshView2> userCardRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<UserCardPagePojo> userCardPagePojoProvider) {
    this.userCardModelProvider = userCardModelProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.userCardPagePojoProvider = userCardPagePojoProvider;
  }

  @Override
  public UserCardPresenter get() {
    // A fresh presenter is made on each get(), and the injected fields stay unset until its
    // constructor has returned.
    UserCardPresenter instance =
        new UserCardPresenter(userCardModelProvider.get(), userCardRepositoryProvider.get());
    // Five setter calls follow construction, each asking its provider once; if one throws, get()
    // exits and no presenter is returned.
    UserCardPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    UserCardPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    UserCardPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    UserCardPresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    UserCardPresenter_MembersInjector.injectPagePojo(instance, userCardPagePojoProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call; the providers are stored unchecked.
   */
  public static UserCardPresenter_Factory create(
      Provider<UserInfoModel> userCardModelProvider,
      Provider<RefreshView2> userCardRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<UserCardPagePojo> userCardPagePojoProvider) {
    return new UserCardPresenter_Factory(
        userCardModelProvider,
        userCardRepositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        cacheManagerProvider,
        userCardPagePojoProvider);
  }
}
