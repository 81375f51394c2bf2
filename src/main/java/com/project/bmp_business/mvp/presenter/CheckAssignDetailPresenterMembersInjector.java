package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method assigns one package-visible field of CheckAssignDetailPresenter directly, so
 * renaming a field or making it private breaks this class. No null check is done, and repeated
 * calls overwrite.
 */
public final class CheckAssignDetailPresenterMembersInjector
    implements MembersInjector<CheckAssignDetailPresenter> {
  public static void injectApplication(CheckAssignDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CheckAssignDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CheckAssignDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxErrorHandler(CheckAssignDetailPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectDetailPagePojo(CheckAssignDetailPresenter instance,
      CheckAssignDetailPagePojo detailPagePojo) {
    instance.detailPagePojo = detailPagePojo;
  }
}
