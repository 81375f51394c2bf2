package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the four fields MainEmptyPresenter takes by injection. Each overwrites its
 * field and stores null unchanged.
 */
public final class MainEmptyPresenter_MembersInjector
    implements MembersInjector<MainEmptyPresenter> {
  public static void injectCacheManager(MainEmptyPresenter instance, d_2 cacheManager) {
    instance.appManager = cacheManager;
  }

  public static void injectApplication(MainEmptyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(MainEmptyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MainEmptyPresenter instance, c_2 appManager) {
    // The c_2 value is stored in imageLoader.
    instance.imageLoader = appManager;
  }
}
