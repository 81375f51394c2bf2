/*
 * Creates CheckReceiveDetailPresenterLfs instances. An ApplyFormDetailModel2 model and a
 * DetailDialogView view are passed to the constructor. The error handler, application, image
 * loader, app manager and CheckReceiveDetailPagePojoLfs are then set through the static methods of
 * CheckReceiveDetailPresenterLfs_MembersInjector. The constructor only stores the providers, and
 * get() reads one value from each for every presenter it builds.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.data.ApplyFormDetailModel2;
import com.project.bmp_liftSite.data.DetailDialogView;
import com.project.bmp_liftSite.pagePojo.CheckReceiveDetailPagePojoLfs;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailPresenterLfs_Factory implements Factory<CheckReceiveDetailPresenterLfs> {
  private final Provider<ApplyFormDetailModel2> modelProvider;

  private final Provider<DetailDialogView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CheckReceiveDetailPagePojoLfs> pagePojoProvider;

  /**
   * Keeps each provider without calling it, so building the factory resolves nothing. A provider
   * that cannot supply a value fails only when get() runs.
   */
  public CheckReceiveDetailPresenterLfs_Factory(
      Provider<ApplyFormDetailModel2> modelProvider,
      Provider<DetailDialogView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CheckReceiveDetailPagePojoLfs> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Returns a fresh presenter on every call, built with exactly one get() on each of the seven
   * providers.
   */
  @Override
  public CheckReceiveDetailPresenterLfs get() {
    CheckReceiveDetailPresenterLfs instance = new CheckReceiveDetailPresenterLfs(modelProvider.get(), viewProvider.get());
    // These five setters run after the constructor returns, so the constructor itself sees those
    // fields unset. The order among them has no effect because each writes a different field.
    CheckReceiveDetailPresenterLfs_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CheckReceiveDetailPresenterLfs_MembersInjector.injectApplication(instance, applicationProvider.get());
    CheckReceiveDetailPresenterLfs_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The app manager is stored in the presenter field called cache.
    CheckReceiveDetailPresenterLfs_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    CheckReceiveDetailPresenterLfs_MembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Forwards its seven providers unchanged to the constructor, in the same order.
   */
  public static CheckReceiveDetailPresenterLfs_Factory create(
      Provider<ApplyFormDetailModel2> modelProvider,
      Provider<DetailDialogView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CheckReceiveDetailPagePojoLfs> pagePojoProvider) {
    return new CheckReceiveDetailPresenterLfs_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
