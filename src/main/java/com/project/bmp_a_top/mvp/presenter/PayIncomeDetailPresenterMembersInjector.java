package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.pagePojo.PayIncomeDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method assigns a presenter field directly, so that field must not be private. Null
 * arguments are stored as they are.
 */
public final class PayIncomeDetailPresenterMembersInjector implements MembersInjector<PayIncomeDetailPresenter> {
  public static void injectMAppManager(PayIncomeDetailPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectMApplication(PayIncomeDetailPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMErrorHandler(PayIncomeDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMImageLoader(PayIncomeDetailPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * The presenter keeps the same PayIncomeDetailPagePojo object the provider returned.
   */
  public static void injectDetailPage(PayIncomeDetailPresenter instance, PayIncomeDetailPagePojo detailPage) {
    instance.detailPage = detailPage;
  }
}
