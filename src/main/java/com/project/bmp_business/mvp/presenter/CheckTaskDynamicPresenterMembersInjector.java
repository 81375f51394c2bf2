package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters writing straight into CheckTaskDynamicPresenter fields, which therefore cannot be
 * private. No null checks are made.
 */
public final class CheckTaskDynamicPresenterMembersInjector implements MembersInjector<CheckTaskDynamicPresenter> {
  public static void injectAppManager(CheckTaskDynamicPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckTaskDynamicPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(CheckTaskDynamicPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(CheckTaskDynamicPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPage(CheckTaskDynamicPresenter instance, CheckTaskDynamicPagePojo page) {
    // The page ends up in pagePojo, the same field name CheckTaskDetailPresenter uses.
    instance.pagePojo = page;
  }
}
