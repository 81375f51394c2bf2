/*
 * Fills five fields of an existing KpiPresenter. The constructor stores one provider per
 * dependency, and injectMembers takes one value from each, in the stored order, and passes it to a
 * static setter that assigns the matching field. The page state is a KpiPagePojo that comes from
 * its own provider and is written to kpiPage. The static setters also work without an injector
 * instance, and none of them checks for null.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KpiPresenter_MembersInjector implements MembersInjector<KpiPresenter> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the KpiPagePojo that injectPagePojo stores in kpiPage.
   */
  private final Provider<KpiPagePojo> kpiPageProvider;

  public KpiPresenter_MembersInjector(Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<KpiPagePojo> kpiPageProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.kpiPageProvider = kpiPageProvider;
  }

  @Override
  public void injectMembers(KpiPresenter instance) {
    // Runs once per injectMembers call, so each injection asks every provider anew; nothing is
    // cached here.
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPagePojo(instance, kpiPageProvider.get());
  }

  public static void injectAppManager(KpiPresenter instance, AppManager appManager) {
    // The AppManager value goes into appManager; keep this in step if the presenter's fields are renamed.
    instance.appManager = appManager;
  }

  public static void injectApplication(KpiPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(KpiPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(KpiPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Assigns the reference, so the presenter shares the page object with anything else that holds
   * it.
   */
  public static void injectPagePojo(KpiPresenter instance, KpiPagePojo kpiPage) {
    instance.kpiPage = kpiPage;
  }
}
