package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the presenter's fields directly. They depend on those fields being
 * non-private and in this package.
 */
public final class CheckReportReviseDetailMembersInjector implements MembersInjector<CheckReportReviseDetailPresenter> {
  /**
   * The value is assigned as given, with no null check.
   */
  public static void injectFilePojo(CheckReportReviseDetailPresenter instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }

  public static void injectAppManager(CheckReportReviseDetailPresenter instance,
      AppManager appManager) {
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
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
