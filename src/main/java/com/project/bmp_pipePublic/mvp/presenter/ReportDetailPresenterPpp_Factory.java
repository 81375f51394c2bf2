/*
 * Builds ReportDetailPresenterPpp objects from seven providers. get() constructs the presenter
 * with a CheckReportModel and a CheckReportView, then uses
 * ReportDetailPresenterPpp_MembersInjector's static setters to inject the error handler,
 * application, image loader, app manager and LaFilePojo. Nothing is resolved until get() is
 * called, and each call produces a new presenter.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipePublic.mvp.contract.CheckReportModel;
import com.project.bmp_pipePublic.mvp.contract.CheckReportView;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterPpp_Factory implements Factory<ReportDetailPresenterPpp> {
  private final Provider<CheckReportModel> modelProvider;

  private final Provider<CheckReportView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the LaFilePojo placed in the presenter's filePojo field, the only dependency here
   * that is specific to this report page.
   */
  private final Provider<LaFilePojo> filePojoProvider;

  public ReportDetailPresenterPpp_Factory(
      Provider<CheckReportModel> modelProvider,
      Provider<CheckReportView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    // Providers are only stored here and none of them is invoked.
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filePojoProvider = filePojoProvider;
  }

  @Override
  public ReportDetailPresenterPpp get() {
    // Construction happens before any field injection, so the file object and the framework
    // services are not available inside the presenter's constructor.
    ReportDetailPresenterPpp instance = new ReportDetailPresenterPpp(modelProvider.get(), rootViewProvider.get());
    ReportDetailPresenterPpp_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ReportDetailPresenterPpp_MembersInjector.injectApplication(instance, applicationProvider.get());
    ReportDetailPresenterPpp_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReportDetailPresenterPpp_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The file object is injected last, after the four framework services.
    ReportDetailPresenterPpp_MembersInjector.injectFilePojo(instance, filePojoProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, with the arguments in the same order.
   */
  public static ReportDetailPresenterPpp_Factory create(
      Provider<CheckReportModel> modelProvider,
      Provider<CheckReportView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    return new ReportDetailPresenterPpp_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filePojoProvider);
  }
}
