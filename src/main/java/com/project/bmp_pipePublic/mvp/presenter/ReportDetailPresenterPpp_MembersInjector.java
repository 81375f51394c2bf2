package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method writes one field directly on the presenter, so those fields must stay visible to
 * this package. No null check is made.
 */
public final class ReportDetailPresenterPpp_MembersInjector implements MembersInjector<ReportDetailPresenterPpp> {
  public static void injectRxErrorHandler(ReportDetailPresenterPpp instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(ReportDetailPresenterPpp instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReportDetailPresenterPpp instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReportDetailPresenterPpp instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectFilePojo(ReportDetailPresenterPpp instance,
      LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }
}
