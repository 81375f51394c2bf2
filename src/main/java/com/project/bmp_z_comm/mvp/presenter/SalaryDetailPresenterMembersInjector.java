package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.SalaryDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns SalaryDetailPresenter fields straight from the arguments, with no null check. Calling a
 * setter twice keeps only the last value. The fields must remain reachable from this package.
 */
public final class SalaryDetailPresenterMembersInjector
    implements MembersInjector<SalaryDetailPresenter> {
  public static void injectRxErrorHandler(SalaryDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(SalaryDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(SalaryDetailPresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(SalaryDetailPresenter instance, AppManager imageLoader) {
    instance.appManager = imageLoader;
  }

  public static void injectPagePojo(SalaryDetailPresenter instance, SalaryDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
