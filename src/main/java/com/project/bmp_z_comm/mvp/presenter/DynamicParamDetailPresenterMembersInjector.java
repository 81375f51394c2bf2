package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_z_comm.pojo.pagePojo.DynamicParamDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign DynamicParamDetailPresenter fields directly. Nothing is validated, so
 * a null from a provider is stored as null, and a second call overwrites the first. Target fields
 * must stay package-visible.
 */
public final class DynamicParamDetailPresenterMembersInjector
    implements MembersInjector<DynamicParamDetailPresenter> {
  public static void injectRxErrorHandler(DynamicParamDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(DynamicParamDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAppManager(DynamicParamDetailPresenter instance,
      c_2 appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(DynamicParamDetailPresenter instance,
      d_2 imageLoader) {
    instance.appManager = imageLoader;
  }

  public static void injectPagePojo(DynamicParamDetailPresenter instance,
      DynamicParamDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
