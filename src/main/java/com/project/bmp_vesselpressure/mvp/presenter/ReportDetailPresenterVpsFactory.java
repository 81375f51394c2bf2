/*
 * Builds a fully wired ReportDetailPresenterVps for dagger. get() constructs the presenter from
 * the CheckReportModel and CheckReportView providers, then sets the error handler, application,
 * image loader, app manager and report file through the static setters of
 * ReportDetailPresenterVpsMembersInjector. The presenter is returned only after every field is in
 * place. Each call reads all seven providers again and creates a new presenter; whether the
 * supplied objects are shared is up to the providers.
 */
package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_vesselpressure.mvp.view.CheckReportModel;
import com.project.bmp_vesselpressure.mvp.view.CheckReportView;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterVpsFactory implements Factory<ReportDetailPresenterVps> {
  private final Provider<CheckReportModel> modelProvider;

  private final Provider<CheckReportView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the LaFilePojo that injectFilePojo writes into the presenter's reportFile field.
   */
  private final Provider<LaFilePojo> filePojoProvider;

  public ReportDetailPresenterVpsFactory(
      Provider<CheckReportModel> modelProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filePojoProvider = filePojoProvider;
  }

  @Override
  public ReportDetailPresenterVps get() {
    // The model and view go through the constructor; everything else is assigned afterwards, so
    // the constructor cannot use the injected fields.
    ReportDetailPresenterVps instance = new ReportDetailPresenterVps(modelProvider.get(), viewProvider.get());
    // Same setters, same order as ReportDetailPresenterVpsMembersInjector.injectMembers, keeping
    // both creation paths consistent.
    ReportDetailPresenterVpsMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ReportDetailPresenterVpsMembersInjector.injectApplication(instance, applicationProvider.get());
    ReportDetailPresenterVpsMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReportDetailPresenterVpsMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ReportDetailPresenterVpsMembersInjector.injectFilePojo(instance, filePojoProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor taking the providers in the same order; null providers
   * only fail later, inside get().
   */
  public static ReportDetailPresenterVpsFactory create(
      Provider<CheckReportModel> modelProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    return new ReportDetailPresenterVpsFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        filePojoProvider);
  }
}
