/*
 * Sets the five field dependencies of CheckReceiveDetailPresenterLfs after construction.
 * injectMembers pulls one value from each provider and passes it to the matching static setter.
 * The factory for this presenter calls those same setters itself, so changing a setter changes
 * both ways of building the presenter.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.pagePojo.CheckReceiveDetailPagePojoLfs;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailPresenterLfs_MembersInjector
    implements MembersInjector<CheckReceiveDetailPresenterLfs> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CheckReceiveDetailPagePojoLfs> pagePojoProvider;

  public CheckReceiveDetailPresenterLfs_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CheckReceiveDetailPagePojoLfs> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Sets fields only: the model and view must already have been given through the constructor. A
   * second call overwrites every field with new provider values.
   */
  @Override
  public void injectMembers(CheckReceiveDetailPresenterLfs instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  /**
   * The handler is stored in rxErrorHandler, a different field name from the errorHandler used by
   * some sibling presenters, so take care when copying code between injectors.
   */
  public static void injectErrorHandler(
      CheckReceiveDetailPresenterLfs instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      CheckReceiveDetailPresenterLfs instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      CheckReceiveDetailPresenterLfs instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The app manager is kept in the presenter field named cache, so anything the presenter reads
   * from cache is this AppManager.
   */
  public static void injectAppManager(
      CheckReceiveDetailPresenterLfs instance, AppManager appManager) {
    instance.cache = appManager;
  }

  public static void injectPagePojo(
      CheckReceiveDetailPresenterLfs instance, CheckReceiveDetailPagePojoLfs pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
