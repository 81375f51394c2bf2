/*
 * Produces CheckTaskDetailPresenterLfs instances. A CheckTaskApi model and a CheckReportView view
 * are passed to the constructor. Five further dependencies are then set through static calls on
 * CheckTaskDetailPresenterMembersInjector. Each provider is stored when the factory is built and
 * read once per get(), so every presenter receives its own round of provider values.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.data.CheckTaskApi;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckTaskDetailPresenterLfs_Factory implements Factory<CheckTaskDetailPresenterLfs> {
  private final Provider<CheckTaskApi> modelProvider;

  private final Provider<CheckReportView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CheckTaskDetailPagePojoLfs> pagePojoProvider;

  /**
   * Only stores the providers; none of them is resolved here.
   */
  public CheckTaskDetailPresenterLfs_Factory(
      Provider<CheckTaskApi> modelProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CheckTaskDetailPagePojoLfs> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Builds a new presenter on each call. The constructor runs first and the five field setters
   * after it, so constructor code cannot use the error handler, application, image loader, app
   * manager or page pojo.
   */
  @Override
  public CheckTaskDetailPresenterLfs get() {
    CheckTaskDetailPresenterLfs instance = new CheckTaskDetailPresenterLfs(modelProvider.get(), viewProvider.get());
    CheckTaskDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CheckTaskDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CheckTaskDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CheckTaskDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The CheckTaskDetailPagePojoLfs from pagePojoProvider is handed to injectFilePojo, so the
    // presenter receives its page pojo under that setter name.
    CheckTaskDetailPresenterMembersInjector.injectFilePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static factory method that forwards all seven providers, in order, to the constructor.
   */
  public static CheckTaskDetailPresenterLfs_Factory create(
      Provider<CheckTaskApi> modelProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CheckTaskDetailPagePojoLfs> pagePojoProvider) {
    return new CheckTaskDetailPresenterLfs_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
