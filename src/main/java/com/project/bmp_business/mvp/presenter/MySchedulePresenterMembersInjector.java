package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_business.pojo.MySchedulePagePojo;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters writing into MySchedulePresenter fields directly. Nothing is validated, so null
 * is stored as given.
 */
public final class MySchedulePresenterMembersInjector implements b_2<MySchedulePresenter> {
  public static void injectAppManager(MySchedulePresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MySchedulePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MySchedulePresenter instance, RxErrorHandler errorHandler) {
    // The error handler lands in rxErrorHandler, not errorHandler.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectImageLoader(MySchedulePresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPage(MySchedulePresenter instance, MySchedulePagePojo schedulePagePojo) {
    // The page is stored in schedulePagePojo.
    instance.schedulePagePojo = schedulePagePojo;
  }
}
