/*
 * Produces ReportDetailPresenterFc instances from seven stored providers. get() calls the
 * constructor with the model and view values, then hands the error handler, application,
 * ImageLoader, AppManager and file pojo to the static setters of
 * ReportDetailPresenterFc_MembersInjector, and returns the result. Every get() re-reads each
 * provider, so whether dependencies are shared follows the providers' scoping. create() returns a
 * new factory holding the given providers.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_factoryCar.contract.CheckReportModel;
import com.project.bmp_factoryCar.contract.CheckReportView;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterFc_Factory implements Factory<ReportDetailPresenterFc> {
  private final Provider<CheckReportModel> useCaseProvider;

  private final Provider<CheckReportView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the LaFilePojo that injectFilePojo writes into the presenter's laFile field.
   */
  private final Provider<LaFilePojo> filePojoProvider;

  public ReportDetailPresenterFc_Factory(
      Provider<CheckReportModel> useCaseProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    // Keeps the providers only. Nothing is resolved until get() is called.
    this.useCaseProvider = useCaseProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filePojoProvider = filePojoProvider;
  }

  @Override
  public ReportDetailPresenterFc get() {
    // Only the model and view reach the constructor. The other five values are assigned after it
    // returns, so the constructor sees them unset.
    ReportDetailPresenterFc instance =
        new ReportDetailPresenterFc(useCaseProvider.get(), viewProvider.get());
    ReportDetailPresenterFc_MembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    ReportDetailPresenterFc_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    // The ImageLoader value is passed to injectUseCase and the AppManager value to injectView. The
    // MembersInjector maps them onto appManager and imageLoader.
    ReportDetailPresenterFc_MembersInjector.injectUseCase(instance, imageLoaderProvider.get());
    ReportDetailPresenterFc_MembersInjector.injectView(instance, appManagerProvider.get());
    ReportDetailPresenterFc_MembersInjector.injectFilePojo(instance, filePojoProvider.get());
    return instance;
  }

  /**
   * Creates a new factory per call with the providers in constructor order and no caching.
   */
  public static ReportDetailPresenterFc_Factory create(
      Provider<CheckReportModel> useCaseProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    return new ReportDetailPresenterFc_Factory(
        useCaseProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        filePojoProvider);
  }
}
