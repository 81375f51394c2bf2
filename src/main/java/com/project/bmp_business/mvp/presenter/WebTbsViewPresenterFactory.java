/*
 * Builds WebTbsViewPresenter instances for Dagger. get constructs the presenter with a
 * CorrectReportBaseModel and an ApprovalBaseView from their providers. It then writes the error
 * handler, application, image loader and app manager through the static setters of
 * WebTbsViewPresenterMembersInjector. create gives a component a static way to build this factory
 * from its six providers.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ApprovalBaseView;
import com.project.bmp_business.contract.CorrectReportBaseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebTbsViewPresenterFactory implements Factory<WebTbsViewPresenter> {
  private final Provider<CorrectReportBaseModel> modelProvider;

  private final Provider<ApprovalBaseView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WebTbsViewPresenterFactory(
      Provider<CorrectReportBaseModel> modelProvider,
      Provider<ApprovalBaseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WebTbsViewPresenter get() {
    // Every call asks each provider again and returns a new presenter; this factory caches
    // nothing.
    WebTbsViewPresenter instance = new WebTbsViewPresenter(modelProvider.get(), viewProvider.get());
    // The setters run after the constructor returns, so these four fields are null inside
    // WebTbsViewPresenter's constructor.
    WebTbsViewPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WebTbsViewPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WebTbsViewPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WebTbsViewPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards the six providers unchanged, in constructor order.
   */
  public static WebTbsViewPresenterFactory create(
      Provider<CorrectReportBaseModel> modelProvider,
      Provider<ApprovalBaseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WebTbsViewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
