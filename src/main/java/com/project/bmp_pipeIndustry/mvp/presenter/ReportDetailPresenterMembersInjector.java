/*
 * Assigns ReportDetailPresenterPpi's injectable fields through static methods, each a plain
 * assignment with no checks. ReportDetailPresenterFactory calls them right after construction.
 */
package com.project.bmp_pipeIndustry.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterMembersInjector implements MembersInjector<ReportDetailPresenterPpi> {
  /**
   * Always throws an UnsupportedOperationException; the factory relies on the static setters below
   * instead.
   */
  @Override
  public void injectMembers(ReportDetailPresenterPpi instance) {
    // Members are injected through the static methods below.
    throw new UnsupportedOperationException();
  }

  /**
   * Writes the given file object to reportFile, keeping the reference rather than a copy.
   */
  public static void injectFilePojo(ReportDetailPresenterPpi instance, LaFilePojo reportFile) {
    instance.reportFile = reportFile;
  }

  public static void injectAppManager(ReportDetailPresenterPpi instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(ReportDetailPresenterPpi instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(ReportDetailPresenterPpi instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(ReportDetailPresenterPpi instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
