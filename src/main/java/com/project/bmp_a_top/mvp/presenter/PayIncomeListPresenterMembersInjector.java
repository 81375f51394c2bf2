package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes presenter fields without checks, so those fields must stay visible to this package. A
 * null from a provider is stored unchanged.
 */
public final class PayIncomeListPresenterMembersInjector implements MembersInjector<PayIncomeListPresenter> {
  /**
   * No copy is taken, so the presenter and the caller share the list.
   */
  public static void injectPayIncomeList(PayIncomeListPresenter instance, List<PayIncomeListPojo> payIncomeList) {
    instance.payIncomeList = payIncomeList;
  }

  public static void injectMAppManager(PayIncomeListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectMApplication(PayIncomeListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMErrorHandler(PayIncomeListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMImageLoader(PayIncomeListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
