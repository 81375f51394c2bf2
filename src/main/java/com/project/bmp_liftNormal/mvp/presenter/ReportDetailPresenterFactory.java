/*
 * Builds a ReportDetailPresenterLfn from seven providers. The model and the view go to the
 * constructor, and the other five values are pushed into fields through
 * ReportDetailMembersInjector. The providers are captured once, at creation, and are read again on
 * every get().
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftNormal.contract.CheckReportApi;
import com.project.bmp_liftNormal.contract.CheckReportView;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterFactory implements Factory<ReportDetailPresenterLfn> {
  private final Provider<CheckReportApi> modelProvider;

  private final Provider<CheckReportView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<LaFilePojo> filePojoProvider;

  /**
   * Only stores the providers without calling any of them; nothing is resolved until get() runs.
   */
  public ReportDetailPresenterFactory(
      Provider<CheckReportApi> modelProvider,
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

  /**
   * Static entry point equivalent to the constructor, with the same argument order: model, view,
   * error handler, application, image loader, app manager, file record.
   */
  public static ReportDetailPresenterFactory create(
      Provider<CheckReportApi> modelProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    return new ReportDetailPresenterFactory(
         modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filePojoProvider);
  }

  /**
   * Constructs a new presenter on each call and asks every provider exactly once; this method
   * keeps no instance of its own between calls.
   */
  @Override
  public ReportDetailPresenterLfn get() {
    ReportDetailPresenterLfn instance = new ReportDetailPresenterLfn(modelProvider.get(), viewProvider.get());
    // Field injection happens only after the constructor has returned, so these five fields are
    // still null inside the presenter's constructor and must not be used there.
    ReportDetailMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ReportDetailMembersInjector.injectApplication(instance, applicationProvider.get());
    ReportDetailMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReportDetailMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ReportDetailMembersInjector.injectFilePojo(instance, filePojoProvider.get());
    return instance;
  }
}
