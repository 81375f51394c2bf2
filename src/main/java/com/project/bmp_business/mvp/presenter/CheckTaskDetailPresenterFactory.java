/*
 * Builds a new CheckTaskDetailPresenter on every get() call. The model and view Providers feed the
 * constructor, then five more Providers fill fields through the static setters of
 * CheckTaskDetailPresenterMembersInjector. The factory keeps Providers rather than values, so each
 * get() pulls from all seven again. create is a static entry point that only forwards to the
 * constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckTaskDetailPresenterFactory implements Factory<CheckTaskDetailPresenter> {
  /**
   * Model and view are the only two values passed to the presenter's constructor. The other five
   * arrive after construction.
   */
  private final Provider<CheckTaskModel> modelProvider;
  private final Provider<CheckReportView> viewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<CheckTaskDetailPagePojo> pageProvider;

  /**
   * Stores the Providers without calling them, so nothing is resolved until get().
   */
  public CheckTaskDetailPresenterFactory(
      Provider<CheckTaskModel> modelProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CheckTaskDetailPagePojo> pageProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.pageProvider = pageProvider;
  }

  @Override
  public CheckTaskDetailPresenter get() {
    // The constructor finishes before any field below is assigned. Code in the presenter's
    // constructor therefore still sees errorHandler, application, imageLoader, appManager and
    // pagePojo at null.
    CheckTaskDetailPresenter instance = new CheckTaskDetailPresenter(modelProvider.get(), viewProvider.get());
    // The five setters write distinct fields, so their order matters only on failure. If any
    // Provider throws, the half-filled instance is dropped and get() returns nothing.
    CheckTaskDetailPresenterMembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    CheckTaskDetailPresenterMembersInjector.injectApplication(instance, mApplicationProvider.get());
    CheckTaskDetailPresenterMembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    CheckTaskDetailPresenterMembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    CheckTaskDetailPresenterMembersInjector.injectPage(instance, pageProvider.get());
    // The instance comes from new on this call, so two get() calls never hand back the same
    // presenter.
    return instance;
  }

  /**
   * Takes the Providers in the constructor's order. No argument is checked, so a null Provider
   * fails only once get() calls it.
   */
  public static CheckTaskDetailPresenterFactory create(
      Provider<CheckTaskModel> modelProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CheckTaskDetailPagePojo> pageProvider) {
    return new CheckTaskDetailPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, pageProvider);
  }
}
