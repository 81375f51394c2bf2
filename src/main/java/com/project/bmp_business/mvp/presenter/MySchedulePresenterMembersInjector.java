/*
 * Assigns five fields of an existing MySchedulePresenter through one static setter each.
 * injectMembers gets one value per Provider per call and ends with the page object.
 * MySchedulePresenterFactory reuses the setters right after construction, so both routes fill the
 * same five fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.MySchedulePagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MySchedulePresenterMembersInjector implements MembersInjector<MySchedulePresenter> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Source for schedulePagePojo. The factory keeps the same kind of Provider under the name
   * pageProvider.
   */
  private final Provider<MySchedulePagePojo> schedulePagePojoProvider;

  public MySchedulePresenterMembersInjector(Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<MySchedulePagePojo> schedulePagePojoProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulePagePojoProvider = schedulePagePojoProvider;
  }

  @Override
  public void injectMembers(MySchedulePresenter instance) {
    // Distinct fields, so the order does not change the final state. A throwing Provider leaves
    // the fields before it already assigned.
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPage(instance, schedulePagePojoProvider.get());
  }

  public static void injectAppManager(MySchedulePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MySchedulePresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The target field is rxErrorHandler, which differs from the errorHandler field used by several
   * other presenters here.
   */
  public static void injectErrorHandler(MySchedulePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectImageLoader(MySchedulePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Named injectPage, but writes schedulePagePojo, which is the field to search for.
   */
  public static void injectPage(MySchedulePresenter instance, MySchedulePagePojo schedulePagePojo) {
    instance.schedulePagePojo = schedulePagePojo;
  }
}
