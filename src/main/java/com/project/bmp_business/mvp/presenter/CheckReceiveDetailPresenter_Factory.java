/*
 * Builds ready-to-use CheckReceiveDetailPresenter objects for Dagger. The constructor stores seven
 * providers. get() first constructs the presenter from the ApplyFormModel2 and DialogView
 * providers, then fills five more fields through the static setters of
 * CheckReceiveDetailPresenter_MembersInjector. Field injection therefore runs only after the
 * presenter's constructor has returned, so that constructor sees those fields at their default
 * values. The static create method only wraps the constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ApplyFormModel2;
import com.project.bmp_business.contract.DialogView;
import com.project.bmp_business.pojo.CheckReceiveDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailPresenter_Factory
    implements Factory<CheckReceiveDetailPresenter> {
  /**
   * Its value becomes the first constructor argument; the DialogView from
   * checkReceiveDetailRepositoryProvider becomes the second.
   */
  private final Provider<ApplyFormModel2> checkReceiveDetailModelProvider;

  private final Provider<DialogView> checkReceiveDetailRepositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Yields an ImageLoader; get() routes it through injectAppManager into the presenter's
   * imageLoader field.
   */
  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Yields the AppManager; get() routes it through injectCacheManager into the presenter's
   * appManager field.
   */
  private final Provider<AppManager> cacheManagerProvider;

  private final Provider<CheckReceiveDetailPagePojo> checkReceiveDetailPagePojoProvider;

  public CheckReceiveDetailPresenter_Factory(
      Provider<ApplyFormModel2> checkReceiveDetailModelProvider,
      Provider<DialogView> checkReceiveDetailRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<CheckReceiveDetailPagePojo> checkReceiveDetailPagePojoProvider) {
    this.checkReceiveDetailModelProvider = checkReceiveDetailModelProvider;
    this.checkReceiveDetailRepositoryProvider = checkReceiveDetailRepositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.checkReceiveDetailPagePojoProvider = checkReceiveDetailPagePojoProvider;
  }

  @Override
  public CheckReceiveDetailPresenter get() {
    // A new presenter is made on every get() call; nothing here keeps or reuses an earlier
    // instance.
    CheckReceiveDetailPresenter instance =
        new CheckReceiveDetailPresenter(
            checkReceiveDetailModelProvider.get(), checkReceiveDetailRepositoryProvider.get());
    // The five setters write separate fields, so reordering these calls changes only the order in
    // which providers are asked, not the fields' final values. If a provider throws, the exception
    // leaves get() and the partly filled presenter is never returned.
    CheckReceiveDetailPresenter_MembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    CheckReceiveDetailPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CheckReceiveDetailPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    CheckReceiveDetailPresenter_MembersInjector.injectCacheManager(
        instance, cacheManagerProvider.get());
    CheckReceiveDetailPresenter_MembersInjector.injectPagePojo(
        instance, checkReceiveDetailPagePojoProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call without checking its arguments; a null provider fails only
   * when get() calls it.
   */
  public static CheckReceiveDetailPresenter_Factory create(
      Provider<ApplyFormModel2> checkReceiveDetailModelProvider,
      Provider<DialogView> checkReceiveDetailRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<CheckReceiveDetailPagePojo> checkReceiveDetailPagePojoProvider) {
    return new CheckReceiveDetailPresenter_Factory(
        checkReceiveDetailModelProvider,
        checkReceiveDetailRepositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        cacheManagerProvider,
        checkReceiveDetailPagePojoProvider);
  }
}
