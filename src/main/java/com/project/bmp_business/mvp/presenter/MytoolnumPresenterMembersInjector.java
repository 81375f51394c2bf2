package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_business.pojo.ToolNumPagePojo;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign MytoolnumPresenter fields directly. A null value is stored unchanged.
 */
public final class MytoolnumPresenterMembersInjector implements b_2<MytoolnumPresenter> {
  public static void injectAppManager(MytoolnumPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MytoolnumPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MytoolnumPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(MytoolnumPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPage(MytoolnumPresenter instance, ToolNumPagePojo page) {
    // The page is kept in pagePojo by reference, not copied.
    instance.pagePojo = page;
  }
}
