/*
 * Builds ApplyFormDetailPresenterLfs objects for Dagger. The form API model and the view go into
 * the constructor. The error handler, application, image loader, app manager and page pojo are
 * then written into fields through the static methods of
 * ApplyFormDetailPresenterLfs_MembersInjector. The seven providers are stored when the factory is
 * built and are only read when get() runs, so no dependency is resolved until a presenter is asked
 * for.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.data.ApplyFormApi;
import com.project.bmp_liftSite.data.ApplyFormView;
import com.project.bmp_liftSite.pagePojo.ApplyFormDetailPagePojoLfs;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFormDetailPresenterLfs_Factory implements Factory<ApplyFormDetailPresenterLfs> {
  private final Provider<ApplyFormApi> modelProvider;

  private final Provider<ApplyFormView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ApplyFormDetailPagePojoLfs> pagePojoProvider;

  public ApplyFormDetailPresenterLfs_Factory(
      Provider<ApplyFormApi> modelProvider,
      Provider<ApplyFormView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyFormDetailPagePojoLfs> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Each get() call constructs a new presenter and pulls one value from every provider. Whether
   * those values are shared between presenters depends on how the providers were bound, not on
   * this class.
   */
  @Override
  public ApplyFormDetailPresenterLfs get() {
    ApplyFormDetailPresenterLfs instance = new ApplyFormDetailPresenterLfs(modelProvider.get(), viewProvider.get());
    // Field injection follows construction, so the constructor body runs before these five fields
    // are set and must not rely on them. The presenter is only complete once the last inject call
    // returns.
    ApplyFormDetailPresenterLfs_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ApplyFormDetailPresenterLfs_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyFormDetailPresenterLfs_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyFormDetailPresenterLfs_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    ApplyFormDetailPresenterLfs_MembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static creation method that takes the providers in the same order as the constructor and
   * forwards them unchanged. It holds no state of its own.
   */
  public static ApplyFormDetailPresenterLfs_Factory create(
      Provider<ApplyFormApi> modelProvider,
      Provider<ApplyFormView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyFormDetailPagePojoLfs> pagePojoProvider) {
    return new ApplyFormDetailPresenterLfs_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
