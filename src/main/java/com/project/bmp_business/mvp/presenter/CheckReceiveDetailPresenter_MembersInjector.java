/*
 * Sets five fields of an existing CheckReceiveDetailPresenter. injectMembers pulls one value from
 * each stored provider and passes it to a static setter, and CheckReceiveDetailPresenter_Factory
 * calls the same static setters directly after constructing the presenter. Because the setters
 * assign fields directly, those fields must stay visible within this package. injectCacheManager
 * fills appManager, and injectAppManager fills imageLoader.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.CheckReceiveDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailPresenter_MembersInjector
    implements MembersInjector<CheckReceiveDetailPresenter> {
  private final Provider<AppManager> cacheManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Supplies the ImageLoader that injectAppManager writes.
   */
  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<CheckReceiveDetailPagePojo> detailPageProvider;

  public CheckReceiveDetailPresenter_MembersInjector(Provider<AppManager> cacheManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> appManagerProvider, Provider<CheckReceiveDetailPagePojo> detailPageProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.detailPageProvider = detailPageProvider;
  }

  @Override
  public void injectMembers(CheckReceiveDetailPresenter instance) {
    // This order differs from the factory's get(), but each setter targets its own field, so the
    // final state is the same.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, detailPageProvider.get());
  }

  public static void injectCacheManager(CheckReceiveDetailPresenter instance,
      AppManager cacheManager) {
    // The AppManager value is stored in appManager. A null argument is stored unchanged.
    instance.appManager = cacheManager;
  }

  public static void injectApplication(CheckReceiveDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(CheckReceiveDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The parameter named appManager holds an ImageLoader; it is stored in imageLoader without a
   * null check.
   */
  public static void injectAppManager(CheckReceiveDetailPresenter instance,
      ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  /**
   * Stores the page object reference as given; no copy is made.
   */
  public static void injectPagePojo(CheckReceiveDetailPresenter instance,
      CheckReceiveDetailPagePojo detailPage) {
    instance.detailPage = detailPage;
  }
}
