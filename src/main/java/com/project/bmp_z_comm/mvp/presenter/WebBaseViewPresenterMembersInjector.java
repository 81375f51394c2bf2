/*
 * Sets four fields on an existing WebBaseViewPresenter: error handler, application, image loader
 * and app manager. The constructor stores a Provider for each. injectMembers reads every provider
 * once and passes the value to the matching static setter, which WebBaseViewPresenterFactory also
 * calls after construction.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebBaseViewPresenterMembersInjector
    implements MembersInjector<WebBaseViewPresenter> {
  /**
   * Fixed order, one get per provider per call. If a provider throws, the later fields are left as
   * they were.
   */
  @Override
  public void injectMembers(WebBaseViewPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is requested from the providers here.
   */
  public WebBaseViewPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each static setter stores its argument directly in the presenter's field, null included, so
   * that field must be accessible from this package.
   */
  public static void injectErrorHandler(WebBaseViewPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WebBaseViewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(WebBaseViewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WebBaseViewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
