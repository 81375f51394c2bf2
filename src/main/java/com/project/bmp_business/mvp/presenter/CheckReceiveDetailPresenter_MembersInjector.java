package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_business.pojo.CheckReceiveDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write CheckReceiveDetailPresenter fields directly; renaming a field requires
 * the matching change here.
 */
public final class CheckReceiveDetailPresenter_MembersInjector
    implements MembersInjector<CheckReceiveDetailPresenter> {
  public static void injectCacheManager(CheckReceiveDetailPresenter instance,
      d_2 cacheManager) {
    // The d_2 value is stored in appManager. A null argument is stored unchanged.
    instance.appManager = cacheManager;
  }

  public static void injectApplication(CheckReceiveDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(CheckReceiveDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(CheckReceiveDetailPresenter instance,
      c_2 appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectPagePojo(CheckReceiveDetailPresenter instance,
      CheckReceiveDetailPagePojo detailPage) {
    // Each call replaces the previous detailPage reference without copying it.
    instance.detailPage = detailPage;
  }
}
