/*
 * Builds a fully wired CheckReportReviseDetailPresenter for Dagger. The model and view providers
 * feed the presenter's constructor. The other five providers are then resolved one by one and
 * written into the new object through the static setters of
 * CheckReportReviseDetailMembersInjector, so construction and field injection both happen inside
 * one get call. The static create method is how a component builds this factory from its
 * providers.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CorrectReportApprovalModel;
import com.project.bmp_business.contract.PageRefreshView;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReportReviseDetailPresenterFactory implements Factory<CheckReportReviseDetailPresenter> {
  private final Provider<CorrectReportApprovalModel> modelProvider;

  private final Provider<PageRefreshView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<LaFilePojo> filePojoProvider;

  public CheckReportReviseDetailPresenterFactory(
      Provider<CorrectReportApprovalModel> modelProvider,
      Provider<PageRefreshView> viewProvider,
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
   * Every call asks each provider once and returns a new presenter. This factory caches nothing
   * itself.
   */
  @Override
  public CheckReportReviseDetailPresenter get() {
    // The constructor runs before any setter below. rxErrorHandler, application, imageLoader,
    // appManager and filePojo are therefore still unset while the presenter's constructor
    // executes.
    CheckReportReviseDetailPresenter instance = new CheckReportReviseDetailPresenter(modelProvider.get(), viewProvider.get());
    CheckReportReviseDetailMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CheckReportReviseDetailMembersInjector.injectApplication(instance, applicationProvider.get());
    CheckReportReviseDetailMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CheckReportReviseDetailMembersInjector.injectAppManager(instance, appManagerProvider.get());
    CheckReportReviseDetailMembersInjector.injectFilePojo(instance, filePojoProvider.get());
    return instance;
  }

  /**
   * Static factory method that forwards its seven providers, in the same order, to the
   * constructor.
   */
  public static CheckReportReviseDetailPresenterFactory create(
      Provider<CorrectReportApprovalModel> modelProvider,
      Provider<PageRefreshView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> filePojoProvider) {
    return new CheckReportReviseDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filePojoProvider);
  }
}
