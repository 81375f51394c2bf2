package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the presenter's fields directly, so they must not be private. Each method stores its
 * argument as given, null included.
 */
public final class OpexDetailPresenterMembersInjector implements b_2<OpexDetailPresenter> {
  public static void injectMAppManager(OpexDetailPresenter instance, d_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OpexDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(OpexDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMImageLoader(OpexDetailPresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * pagePojo holds the very object the provider returned.
   */
  public static void injectPagePojo(OpexDetailPresenter instance, OpexDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
