/*
 * Fills five fields of ReportDetailPresenterPpp after construction. injectMembers asks each
 * provider once and passes the value to a static setter that assigns the field directly. The same
 * setters are used by ReportDetailPresenterPpp_Factory, so both injection paths write identical
 * fields.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterPpp_MembersInjector implements MembersInjector<ReportDetailPresenterPpp> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<LaFilePojo> filePojoProvider;

  public ReportDetailPresenterPpp_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filePojoProvider = filePojoProvider;
  }

  @Override
  public void injectMembers(ReportDetailPresenterPpp instance) {
    // The constructor-supplied model and view are left as they are; only these five fields are
    // written, in this order.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectFilePojo(instance, filePojoProvider.get());
  }

  public static void injectRxErrorHandler(ReportDetailPresenterPpp instance,
      RxErrorHandler rxErrorHandler) {
    // The RxErrorHandler is stored in the presenter field named errorHandler, not in a field named
    // rxErrorHandler.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ReportDetailPresenterPpp instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReportDetailPresenterPpp instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReportDetailPresenterPpp instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectFilePojo(ReportDetailPresenterPpp instance,
      LaFilePojo filePojo) {
    // Assigns the file object reference, replacing any earlier value; a later injectMembers call
    // overwrites it again.
    instance.filePojo = filePojo;
  }
}
