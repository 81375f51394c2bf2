package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.MySchedulePagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters writing into MySchedulePresenter fields directly. Nothing is validated, so null
 * is stored as given.
 */
public final class MySchedulePresenterMembersInjector implements MembersInjector<MySchedulePresenter> {
  public static void injectAppManager(MySchedulePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MySchedulePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MySchedulePresenter instance, RxErrorHandler errorHandler) {
    // The error handler lands in rxErrorHandler, not errorHandler.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectImageLoader(MySchedulePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPage(MySchedulePresenter instance, MySchedulePagePojo schedulePagePojo) {
    // The page is stored in schedulePagePojo.
    instance.schedulePagePojo = schedulePagePojo;
  }
}
