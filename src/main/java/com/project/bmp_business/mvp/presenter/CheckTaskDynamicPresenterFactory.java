/*
 * Builds a new CheckTaskDynamicPresenter on each get(). A CheckVerifyModel and a
 * CheckAttachmentView from their Providers go to the constructor. The error handler, Application,
 * image loader, AppManager and page object are then set through
 * CheckTaskDynamicPresenterMembersInjector's static setters. All seven Providers are asked again
 * on every call, and create just forwards its arguments to the constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CheckVerifyModel;
import com.project.bmp_business.contract.CheckAttachmentView;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckTaskDynamicPresenterFactory implements Factory<CheckTaskDynamicPresenter> {
  /**
   * Model and view are constructor arguments. Every other dependency is written into a field
   * afterwards.
   */
  private final Provider<CheckVerifyModel> modelProvider;
  private final Provider<CheckAttachmentView> viewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<CheckTaskDynamicPagePojo> pageProvider;

  /**
   * Keeps the Providers only and calls none of them here.
   */
  public CheckTaskDynamicPresenterFactory(
      Provider<CheckVerifyModel> modelProvider,
      Provider<CheckAttachmentView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CheckTaskDynamicPagePojo> pageProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.pageProvider = pageProvider;
  }

  @Override
  public CheckTaskDynamicPresenter get() {
    // Field injection follows the constructor, so the presenter's constructor cannot rely on
    // errorHandler, application, imageLoader, appManager or pagePojo, which are still null at that
    // point.
    CheckTaskDynamicPresenter instance = new CheckTaskDynamicPresenter(modelProvider.get(), viewProvider.get());
    // These five writes hit separate fields, so reordering them is harmless unless a Provider
    // throws. In that case the new instance is abandoned and no presenter is returned.
    CheckTaskDynamicPresenterMembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    CheckTaskDynamicPresenterMembersInjector.injectApplication(instance, mApplicationProvider.get());
    CheckTaskDynamicPresenterMembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    CheckTaskDynamicPresenterMembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    CheckTaskDynamicPresenterMembersInjector.injectPage(instance, pageProvider.get());
    // A fresh object from new, so each get() gives a separate presenter.
    return instance;
  }

  /**
   * Passes the seven Providers straight to the constructor in the same order. A null Provider is
   * not rejected here.
   */
  public static CheckTaskDynamicPresenterFactory create(
      Provider<CheckVerifyModel> modelProvider,
      Provider<CheckAttachmentView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CheckTaskDynamicPagePojo> pageProvider) {
    return new CheckTaskDynamicPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, pageProvider);
  }
}
