/*
 * Fills five fields of an existing CheckAssignDetailPresenter, as Dagger's MembersInjector
 * contract requires, from providers kept in final fields. injectMembers reads each provider once
 * and hands the value to a static setter. CheckAssignDetailPresenterFactory calls the same static
 * setters directly, right after it constructs a presenter. Each setter writes straight into a
 * presenter field, which works only because both classes share this package and the fields are not
 * private.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckAssignDetailPresenterMembersInjector
    implements MembersInjector<CheckAssignDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<CheckAssignDetailPagePojo> detailPagePojoProvider;

  public CheckAssignDetailPresenterMembersInjector(Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<CheckAssignDetailPagePojo> detailPagePojoProvider) {
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.detailPagePojoProvider = detailPagePojoProvider;
  }

  /**
   * Provider values are fetched in field order, one get() each, and stored without any null check,
   * so a null result ends up in the field as is.
   */
  @Override
  public void injectMembers(CheckAssignDetailPresenter instance) {
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectDetailPagePojo(instance, detailPagePojoProvider.get());
  }

  public static void injectApplication(CheckAssignDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CheckAssignDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CheckAssignDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxErrorHandler(CheckAssignDetailPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  /**
   * Writes the page object. A second call replaces the previous reference rather than merging with
   * it.
   */
  public static void injectDetailPagePojo(CheckAssignDetailPresenter instance,
      CheckAssignDetailPagePojo detailPagePojo) {
    instance.detailPagePojo = detailPagePojo;
  }
}
