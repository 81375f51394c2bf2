package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_business.contract.CommonDataModel;
import com.project.bmp_business.contract.UpdateView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds UserPresenter from six providers: two for the constructor and four injected into fields,
 * with no page pojo.
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<CommonDataModel> userModelProvider;

  private final Provider<UpdateView> userRepositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appManagerProvider;

  private final Provider<d_2> cacheManagerProvider;

  /**
   * No argument is validated; a null provider surfaces only on get().
   */
  public UserPresenter_Factory(
      Provider<CommonDataModel> userModelProvider,
      Provider<UpdateView> userRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> appManagerProvider,
      Provider<d_2> cacheManagerProvider) {
    this.userModelProvider = userModelProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UserPresenter get() {
    // Each call returns a separate presenter instance.
    UserPresenter instance =
        new UserPresenter(userModelProvider.get(), userRepositoryProvider.get());
    // These fields are set after the constructor, so the constructor cannot use them.
    UserPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    UserPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    UserPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    UserPresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static UserPresenter_Factory create(
      Provider<CommonDataModel> userModelProvider,
      Provider<UpdateView> userRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> appManagerProvider,
      Provider<d_2> cacheManagerProvider) {
    return new UserPresenter_Factory(
        userModelProvider,
        userRepositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        cacheManagerProvider);
  }
}
