package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters assigning CheckTaskDetailPresenter fields directly, so those fields must stay
 * visible within this package. Values are stored without checks or copies.
 */
public final class CheckTaskDetailPresenterMembersInjector implements b_2<CheckTaskDetailPresenter> {
  public static void injectAppManager(CheckTaskDetailPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckTaskDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(CheckTaskDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(CheckTaskDetailPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPage(CheckTaskDetailPresenter instance, CheckTaskDetailPagePojo page) {
    // The page goes into the field pagePojo.
    instance.pagePojo = page;
  }
}
