package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the presenter's fields directly, so they must not be private. Each method stores its
 * argument as given, null included.
 */
public final class OpexDetailPresenterMembersInjector implements MembersInjector<OpexDetailPresenter> {
  public static void injectMAppManager(OpexDetailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OpexDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(OpexDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMImageLoader(OpexDetailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * pagePojo holds the very object the provider returned.
   */
  public static void injectPagePojo(OpexDetailPresenter instance, OpexDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
