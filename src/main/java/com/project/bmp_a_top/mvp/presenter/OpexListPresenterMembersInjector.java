package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_OpexPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field writes, so the presenter fields must stay reachable from this package. No argument
 * is checked for null.
 */
public final class OpexListPresenterMembersInjector implements MembersInjector<OpexListPresenter> {
  /**
   * Keeps the caller's list object rather than a copy.
   */
  public static void injectOpexList(OpexListPresenter instance, List<AL_OpexPojo> opexList) {
    instance.opexList = opexList;
  }

  public static void injectMAppManager(OpexListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectMApplication(OpexListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMErrorHandler(OpexListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMImageLoader(OpexListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
