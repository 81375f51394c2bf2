package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_business.pojo.UserCardPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write UserCardPresenter fields directly, so those fields must stay visible
 * within this package.
 */
public final class UserCardPresenter_MembersInjector
    implements MembersInjector<UserCardPresenter> {
  public static void injectCacheManager(UserCardPresenter instance, d_2 cacheManager) {
    // The d_2 value goes into appManager; keep this in step with any field rename.
    instance.appManager = cacheManager;
  }

  public static void injectApplication(UserCardPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(UserCardPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(UserCardPresenter instance, c_2 appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectPagePojo(UserCardPresenter instance,
      UserCardPagePojo userCardPagePojo) {
    // The pojo is stored by reference, not copied.
    instance.userCardPagePojo = userCardPagePojo;
  }
}
