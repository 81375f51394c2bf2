/*
 * Static setters that fill the presenter's field-injected members one at a time.
 * ReportDetailPresenterFactory calls them right after it constructs the presenter. Each setter
 * assigns directly to a package-private field of ReportDetailPresenterLfn, so this class has to
 * stay in the same package as the presenter.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportDetailMembersInjector implements MembersInjector<ReportDetailPresenterLfn> {


  @Override
  public void injectMembers(
      ReportDetailPresenterLfn instance) {
  }

  public static void injectFilePojo(ReportDetailPresenterLfn instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }

  public static void injectAppManager(ReportDetailPresenterLfn instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(
      ReportDetailPresenterLfn instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      ReportDetailPresenterLfn instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(
      ReportDetailPresenterLfn instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
