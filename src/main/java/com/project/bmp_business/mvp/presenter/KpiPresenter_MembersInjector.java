package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign KpiPresenter fields directly. Each call overwrites the field and
 * stores null as given.
 */
public final class KpiPresenter_MembersInjector implements MembersInjector<KpiPresenter> {
  public static void injectCacheManager(KpiPresenter instance, AppManager cacheManager) {
    // The AppManager value goes into appManager; keep this in step if the presenter's fields are renamed.
    instance.appManager = cacheManager;
  }

  public static void injectApplication(KpiPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(KpiPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(KpiPresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectPagePojo(KpiPresenter instance, KpiPagePojo kpiPage) {
    instance.kpiPage = kpiPage;
  }
}
