/*
 * Static setters that each place one value into a ReportDetailPresenterFc field, called by
 * ReportDetailPresenterFc_Factory.get() after construction. injectMembers has an empty body and
 * sets nothing.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailPresenterFc_MembersInjector
    implements MembersInjector<ReportDetailPresenterFc> {
  @Override
  public void injectMembers(ReportDetailPresenterFc instance) {}

  public static void injectFilePojo(ReportDetailPresenterFc instance, LaFilePojo filePojo) {
    // The file pojo lands in the field named laFile, not filePojo.
    instance.laFile = filePojo;
  }

  public static void injectView(ReportDetailPresenterFc instance, AppManager view) {
    // The AppManager argument is stored in imageLoader.
    instance.imageLoader = view;
  }

  public static void injectApplication(ReportDetailPresenterFc instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      ReportDetailPresenterFc instance, RxErrorHandler errorHandler) {
    // The error handler is written to rxErrorHandler here, whereas the other two presenters use a
    // field named errorHandler.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectUseCase(ReportDetailPresenterFc instance, ImageLoader useCase) {
    // The ImageLoader argument is stored in appManager.
    instance.appManager = useCase;
  }
}
