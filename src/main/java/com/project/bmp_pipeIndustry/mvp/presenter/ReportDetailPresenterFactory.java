/*
 * Produces a ReportDetailPresenterPpi for Dagger's Factory interface. get() builds the presenter
 * from a CheckReportModel and a ClientListView taken from their providers. It then sets the error
 * handler, application, image loader, app manager and report file through
 * ReportDetailPresenterMembersInjector's static methods. Every call returns a new presenter and
 * asks each of the seven providers exactly once.
 */
package com.project.bmp_pipeIndustry.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipeIndustry.app.contract.CheckReportModel;
import com.project.bmp_pipeIndustry.app.contract.ClientListView;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterFactory implements Factory<ReportDetailPresenterPpi> {
  /**
   * Each provider stays unresolved until get() runs, so the factory can be built before any
   * dependency exists.
   */
  private final Provider<CheckReportModel> modelProvider;

  private final Provider<ClientListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<LaFilePojo> filePojoProvider;

  public ReportDetailPresenterFactory(
      Provider<CheckReportModel> modelProvider,
      Provider<ClientListView> viewProvider,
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
   * Same effect as the constructor; no instance is cached, so each call yields a separate factory.
   */
  public static ReportDetailPresenterFactory create(
      Provider<CheckReportModel> modelProvider,
      Provider<ClientListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    return new ReportDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filePojoProvider);
  }

  @Override
  public ReportDetailPresenterPpi get() {
    // Only model and view pass through the constructor. Every other field is written after
    // construction, so the constructor body sees them unset.
    ReportDetailPresenterPpi instance = new ReportDetailPresenterPpi(modelProvider.get(), viewProvider.get());
    ReportDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReportDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ReportDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReportDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The file object from filePojoProvider ends up in the presenter's reportFile field; the
    // setter name and the field name differ.
    ReportDetailPresenterMembersInjector.injectFilePojo(instance, filePojoProvider.get());
    return instance;
  }
}
