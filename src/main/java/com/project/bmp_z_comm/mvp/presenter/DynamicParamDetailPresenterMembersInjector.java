package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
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
      ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(DynamicParamDetailPresenter instance,
      AppManager imageLoader) {
    instance.appManager = imageLoader;
  }

  public static void injectPagePojo(DynamicParamDetailPresenter instance,
      DynamicParamDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
