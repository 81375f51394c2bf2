/*
 * Fills five fields on an already constructed PayIncomeDetailPresenter. injectMembers reads each
 * stored provider once and forwards the value to a public static setter.
 * PayIncomeDetailPresenterFactory uses the same setters after calling the constructor, so the
 * model and view never appear in this class.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.pagePojo.PayIncomeDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayIncomeDetailPresenterMembersInjector implements MembersInjector<PayIncomeDetailPresenter> {
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<PayIncomeDetailPagePojo> detailPageProvider;

  public PayIncomeDetailPresenterMembersInjector(Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<PayIncomeDetailPagePojo> detailPageProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.detailPageProvider = detailPageProvider;
  }

  /**
   * Each call pulls every provider again and overwrites the fields, so repeated injection replaces
   * all five values.
   */
  @Override
  public void injectMembers(PayIncomeDetailPresenter instance) {
    // The order here differs from the factory's, which starts with the error handler. Each setter
    // touches only its own field, so the outcome is identical.
    injectMAppManager(instance, appManagerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectDetailPage(instance, detailPageProvider.get());
  }

  public static void injectMAppManager(PayIncomeDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectMApplication(PayIncomeDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectMErrorHandler(PayIncomeDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMImageLoader(PayIncomeDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The page object reference is stored as given with no copy, and a null argument leaves
   * detailPage null.
   */
  public static void injectDetailPage(PayIncomeDetailPresenter instance, PayIncomeDetailPagePojo detailPage) {
    instance.detailPage = detailPage;
  }
}
