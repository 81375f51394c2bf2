/*
 * Populates five fields of an existing FeedBackDetailPresenter for Dagger's MembersInjector
 * contract. The constructor captures the providers in final fields, and injectMembers asks each
 * one for a value and passes it to a static setter. Those setters assign straight into the
 * presenter's fields, which requires the presenter to live in this package with non-private
 * fields. The same static setters can also be called without an injector instance.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.FeedBackDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackDetailPresenterMembersInjector
    implements MembersInjector<FeedBackDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<FeedBackDetailPagePojo> feedBackDetailPageProvider;

  public FeedBackDetailPresenterMembersInjector(Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<FeedBackDetailPagePojo> feedBackDetailPageProvider) {
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.feedBackDetailPageProvider = feedBackDetailPageProvider;
  }

  /**
   * The presenter must already exist; this method only fills its fields and calls each provider
   * once per invocation.
   */
  @Override
  public void injectMembers(FeedBackDetailPresenter instance) {
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectFeedBackDetailPage(instance, feedBackDetailPageProvider.get());
  }

  public static void injectApplication(FeedBackDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FeedBackDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FeedBackDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(FeedBackDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Assigns the page object reference. A second call overwrites it, and a null value is stored
   * without complaint.
   */
  public static void injectFeedBackDetailPage(
      FeedBackDetailPresenter instance, FeedBackDetailPagePojo feedBackDetailPage) {
    instance.feedBackDetailPage = feedBackDetailPage;
  }
}
