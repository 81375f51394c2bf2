package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that each assign one field with no checks, so null is stored as given. The file
 * pojo lands in reportFile, so a rename there must be matched here.
 */
public final class ReportDetailPresenterVpsMembersInjector implements MembersInjector<ReportDetailPresenterVps> {
  public static void injectErrorHandler(ReportDetailPresenterVps instance,
      RxErrorHandler handler) {
    instance.mErrorHandler = handler;
  }

  public static void injectApplication(ReportDetailPresenterVps instance,
      Application appLication) {
    instance.mApplication = appLication;
  }

  public static void injectImageLoader(ReportDetailPresenterVps instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ReportDetailPresenterVps instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectFilePojo(ReportDetailPresenterVps instance, LaFilePojo filePojo) {
    instance.reportFile = filePojo;
  }
}
