/*
 * Builds a new MySchedulePresenter per get() call. A UserWorkPlanModel and a CheckStatusView go to
 * the constructor. Five more values, ending with the MySchedulePagePojo, are then written through
 * MySchedulePresenterMembersInjector's static setters. All seven Providers are asked again on
 * every call, and create does nothing but call the constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.UserWorkPlanModel;
import com.project.bmp_business.contract.CheckStatusView;
import com.project.bmp_business.pojo.MySchedulePagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MySchedulePresenterFactory implements Factory<MySchedulePresenter> {
  /**
   * Model and view are passed to the constructor. Everything else is set as a field afterwards.
   */
  private final Provider<UserWorkPlanModel> modelProvider;
  private final Provider<CheckStatusView> viewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  /**
   * Supplies the page object that injectPage stores in schedulePagePojo.
   */
  private final Provider<MySchedulePagePojo> pageProvider;

  public MySchedulePresenterFactory(
      Provider<UserWorkPlanModel> modelProvider,
      Provider<CheckStatusView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MySchedulePagePojo> pageProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.pageProvider = pageProvider;
  }

  @Override
  public MySchedulePresenter get() {
    // Fields are assigned only after the constructor returns, so rxErrorHandler, application,
    // imageLoader, appManager and schedulePagePojo are null inside the presenter's constructor.
    MySchedulePresenter instance = new MySchedulePresenter(modelProvider.get(), viewProvider.get());
    // Writes rxErrorHandler on the presenter, not a field named errorHandler.
    MySchedulePresenterMembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    MySchedulePresenterMembersInjector.injectApplication(instance, mApplicationProvider.get());
    MySchedulePresenterMembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    MySchedulePresenterMembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    MySchedulePresenterMembersInjector.injectPage(instance, pageProvider.get());
    // Built with new here, so every get() returns its own presenter.
    return instance;
  }

  /**
   * Forwards the Providers unchanged and in the same order. A null Provider fails only at get().
   */
  public static MySchedulePresenterFactory create(
      Provider<UserWorkPlanModel> modelProvider,
      Provider<CheckStatusView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MySchedulePagePojo> pageProvider) {
    return new MySchedulePresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, pageProvider);
  }
}
