package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for UserPresenter's four injected fields. Each overwrites its field and passes
 * null through.
 */
public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  public static void injectCacheManager(UserPresenter instance, d_2 cacheManager) {
    instance.appManager = cacheManager;
  }

  public static void injectApplication(UserPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(UserPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(UserPresenter instance, c_2 appManager) {
    // The c_2 value is stored in imageLoader.
    instance.imageLoader = appManager;
  }
}
