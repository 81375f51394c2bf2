package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the presenter's fields directly. They depend on those fields being
 * non-private and in this package.
 */
public final class CheckReportReviseDetailMembersInjector implements b_2<CheckReportReviseDetailPresenter> {
  /**
   * The value is assigned as given, with no null check.
   */
  public static void injectFilePojo(CheckReportReviseDetailPresenter instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }

  public static void injectAppManager(CheckReportReviseDetailPresenter instance,
      d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckReportReviseDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(CheckReportReviseDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(CheckReportReviseDetailPresenter instance,
      c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
