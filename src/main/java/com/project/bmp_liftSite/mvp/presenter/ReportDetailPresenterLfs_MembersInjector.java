/*
 * Fills the five field dependencies of an existing ReportDetailPresenterLfs. injectMembers pulls
 * one value from each provider and passes it to the matching static setter.
 * ReportDetailPresenterLfs_Factory calls the same setters right after construction, so both paths
 * end with the same fields set.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterLfs_MembersInjector
    implements MembersInjector<ReportDetailPresenterLfs> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<LaFilePojo> filePojoProvider;

  /**
   * Providers are stored without being called, so a failing provider fails only when injectMembers
   * runs.
   */
  public ReportDetailPresenterLfs_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filePojoProvider = filePojoProvider;
  }

  /**
   * Leaves the model and view supplied to the constructor alone; calling it again replaces all
   * five fields.
   */
  @Override
  public void injectMembers(ReportDetailPresenterLfs instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectFilePojo(instance, filePojoProvider.get());
  }

  /**
   * Each setter assigns its argument directly, null included, and needs the presenter field to be
   * reachable from this class.
   */
  public static void injectErrorHandler(
      ReportDetailPresenterLfs instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ReportDetailPresenterLfs instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ReportDetailPresenterLfs instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ReportDetailPresenterLfs instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The file pojo is stored in filePojo. The five setters write distinct fields, so their order
   * does not matter.
   */
  public static void injectFilePojo(
      ReportDetailPresenterLfs instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }
}
