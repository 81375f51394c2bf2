/*
 * Builds a new MytoolnumPresenter on each get(). A ToolBoxModel and a CheckLogView go to the
 * constructor. The error handler, Application, image loader, AppManager and a ToolNumPagePojo are
 * then written through MytoolnumPresenterMembersInjector's static setters. Each call pulls from
 * all seven Providers again, and create just forwards to the constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ToolBoxModel;
import com.project.bmp_business.contract.CheckLogView;
import com.project.bmp_business.pojo.ToolNumPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MytoolnumPresenterFactory implements Factory<MytoolnumPresenter> {
  /**
   * Model and view are the only constructor inputs.
   */
  private final Provider<ToolBoxModel> modelProvider;
  private final Provider<CheckLogView> viewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  /**
   * Supplies the page object that injectPage stores in toolNumPagePojo.
   */
  private final Provider<ToolNumPagePojo> pageProvider;

  public MytoolnumPresenterFactory(
      Provider<ToolBoxModel> modelProvider,
      Provider<CheckLogView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ToolNumPagePojo> pageProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.pageProvider = pageProvider;
  }

  @Override
  public MytoolnumPresenter get() {
    // Setters run only after the constructor, so toolNumPagePojo and the other injected fields are
    // null while it executes.
    MytoolnumPresenter instance = new MytoolnumPresenter(modelProvider.get(), viewProvider.get());
    // Five writes to separate fields. If one Provider throws, the new instance is discarded and
    // nothing is returned.
    MytoolnumPresenterMembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    MytoolnumPresenterMembersInjector.injectApplication(instance, mApplicationProvider.get());
    MytoolnumPresenterMembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    MytoolnumPresenterMembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    MytoolnumPresenterMembersInjector.injectPage(instance, pageProvider.get());
    // A separate presenter per call, since it comes from new.
    return instance;
  }

  /**
   * Passes the Providers through in constructor order, without checks.
   */
  public static MytoolnumPresenterFactory create(
      Provider<ToolBoxModel> modelProvider,
      Provider<CheckLogView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ToolNumPagePojo> pageProvider) {
    return new MytoolnumPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, pageProvider);
  }
}
