/*
 * Fills the five injected fields of an existing SalaryDetailPresenter: injectMembers reads each
 * provider once and passes the value to the matching public static setter.
 * SalaryDetailPresenterFactory also calls these setters after it constructs a presenter. Each
 * setter assigns a presenter field directly (errorHandler, application, appManager, imageLoader,
 * pagePojo), so those fields must stay reachable from this package under these names.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.SalaryDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SalaryDetailPresenterMembersInjector
    implements MembersInjector<SalaryDetailPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<SalaryDetailPagePojo> pagePojoProvider;

  public SalaryDetailPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<SalaryDetailPagePojo> pagePojoProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(SalaryDetailPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectRxErrorHandler(SalaryDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(SalaryDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(SalaryDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(SalaryDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the reference as given, with no copy and no null check.
   */
  public static void injectPagePojo(SalaryDetailPresenter instance, SalaryDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
