package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters writing WebTbsViewPresenter's fields directly. Each one assigns as given, without
 * checks.
 */
public final class WebTbsViewPresenterMembersInjector implements b_2<WebTbsViewPresenter> {
  public static void injectAppManager(WebTbsViewPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(WebTbsViewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(WebTbsViewPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(WebTbsViewPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
