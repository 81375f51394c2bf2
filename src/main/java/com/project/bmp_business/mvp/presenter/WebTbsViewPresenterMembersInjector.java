/*
 * Injects the four framework fields of an existing WebTbsViewPresenter under Dagger's
 * MembersInjector contract. injectMembers pulls one value from each provider and passes it to a
 * public static setter. WebTbsViewPresenterFactory reuses those setters after construction, so
 * both routes write the same package-visible fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebTbsViewPresenterMembersInjector implements MembersInjector<WebTbsViewPresenter> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public WebTbsViewPresenterMembersInjector(Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(WebTbsViewPresenter instance) {
    // The app manager is set first here, while the factory sets the error handler first. No setter
    // reads another field, so the order has no effect.
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectAppManager(WebTbsViewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(WebTbsViewPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Here the field name matches the parameter, unlike the rxErrorHandler field of
   * CheckReportReviseDetailPresenter.
   */
  public static void injectErrorHandler(WebTbsViewPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(WebTbsViewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
