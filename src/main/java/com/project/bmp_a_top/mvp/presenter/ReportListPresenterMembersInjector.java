package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns fields of ReportListPresenter directly, so they must not be private. Arguments are
 * stored as given, null included, with no copying.
 */
public final class ReportListPresenterMembersInjector implements MembersInjector<ReportListPresenter> {
  public static void injectReportList(ReportListPresenter instance, List<AL_CheckReportListPojo> reportList) {
    instance.reportList = reportList;
  }

  public static void injectFilterPojos(ReportListPresenter instance, List<BL_FilterBasePojo> filterPojos) {
    instance.filterPojos = filterPojos;
  }

  public static void injectMAppManager(ReportListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectMApplication(ReportListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMErrorHandler(ReportListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMImageLoader(ReportListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * labels keeps the provider's List<CharSequence> itself. Whoever else holds that list sees
   * changes made through the presenter.
   */
  public static void injectLabels(ReportListPresenter instance, List<CharSequence> labels) {
    instance.labels = labels;
  }
}
