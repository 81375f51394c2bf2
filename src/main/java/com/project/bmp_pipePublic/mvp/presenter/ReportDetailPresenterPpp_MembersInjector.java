package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method writes one field directly on the presenter, so those fields must stay visible to
 * this package. No null check is made.
 */
public final class ReportDetailPresenterPpp_MembersInjector implements b_2<ReportDetailPresenterPpp> {
  public static void injectRxErrorHandler(ReportDetailPresenterPpp instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(ReportDetailPresenterPpp instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReportDetailPresenterPpp instance,
      c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReportDetailPresenterPpp instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectFilePojo(ReportDetailPresenterPpp instance,
      LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }
}
