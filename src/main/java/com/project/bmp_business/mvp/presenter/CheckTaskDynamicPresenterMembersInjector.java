package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters writing straight into CheckTaskDynamicPresenter fields, which therefore cannot be
 * private. No null checks are made.
 */
public final class CheckTaskDynamicPresenterMembersInjector implements b_2<CheckTaskDynamicPresenter> {
  public static void injectAppManager(CheckTaskDynamicPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckTaskDynamicPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(CheckTaskDynamicPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(CheckTaskDynamicPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPage(CheckTaskDynamicPresenter instance, CheckTaskDynamicPagePojo page) {
    // The page ends up in pagePojo, the same field name CheckTaskDetailPresenter uses.
    instance.pagePojo = page;
  }
}
