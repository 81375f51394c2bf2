package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.ReformItemMulPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each setter writes one presenter field directly and stores the value unchecked, null included.
 * Calling one again overwrites the earlier value. The fields must stay non-private and in this
 * package.
 */
public final class ReformItemMulPresenterMembersInjector
    implements MembersInjector<ReformItemMulPresenter> {
  public static void injectRxErrorHandler(ReformItemMulPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ReformItemMulPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(ReformItemMulPresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(ReformItemMulPresenter instance, AppManager imageLoader) {
    instance.appManager = imageLoader;
  }

  public static void injectPagePojo(ReformItemMulPresenter instance,
      ReformItemMulPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
