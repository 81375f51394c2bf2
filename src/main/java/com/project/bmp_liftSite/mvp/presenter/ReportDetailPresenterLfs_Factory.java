/*
 * Creates ReportDetailPresenterLfs instances. A CheckReportApi model and a CheckPlanView view go
 * into the constructor. The error handler, application, image loader, app manager and a LaFilePojo
 * are then set through the static setters of ReportDetailPresenterLfs_MembersInjector. Unlike the
 * sibling presenters that take a page pojo, the last dependency here is a LaFilePojo from the
 * com.project.zz_applibrary package.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.data.CheckPlanView;
import com.project.bmp_liftSite.data.CheckReportApi;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterLfs_Factory implements Factory<ReportDetailPresenterLfs> {
  private final Provider<CheckReportApi> modelProvider;

  private final Provider<CheckPlanView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<LaFilePojo> filePojoProvider;

  /**
   * Stores the seven providers only; none is asked for a value until get().
   */
  public ReportDetailPresenterLfs_Factory(
      Provider<CheckReportApi> modelProvider,
      Provider<CheckPlanView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filePojoProvider = filePojoProvider;
  }

  /**
   * Builds a new presenter per call, with one get() on each provider. The constructor finishes
   * before any field setter runs, so it cannot depend on the injected fields.
   */
  @Override
  public ReportDetailPresenterLfs get() {
    ReportDetailPresenterLfs instance = new ReportDetailPresenterLfs(modelProvider.get(), viewProvider.get());
    ReportDetailPresenterLfs_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReportDetailPresenterLfs_MembersInjector.injectApplication(instance, applicationProvider.get());
    ReportDetailPresenterLfs_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReportDetailPresenterLfs_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The LaFilePojo is the last field set, so this is the final step before the finished
    // presenter is returned.
    ReportDetailPresenterLfs_MembersInjector.injectFilePojo(instance, filePojoProvider.get());
    return instance;
  }

  /**
   * Forwards the providers, in constructor order, to a new factory.
   */
  public static ReportDetailPresenterLfs_Factory create(
      Provider<CheckReportApi> modelProvider,
      Provider<CheckPlanView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    return new ReportDetailPresenterLfs_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        filePojoProvider);
  }
}
