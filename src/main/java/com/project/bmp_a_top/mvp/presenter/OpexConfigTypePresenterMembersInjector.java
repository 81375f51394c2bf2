package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes straight into the presenter's fields, so those fields must stay visible to this package.
 * Making one private breaks compilation here.
 */
public final class OpexConfigTypePresenterMembersInjector implements MembersInjector<OpexConfigTypePresenter> {
  /**
   * Stores the list by reference, with no null check and no copy.
   */
  public static void injectOpexConfigList(OpexConfigTypePresenter instance, List<AL_OpexConfigPojo> opexConfigList) {
    instance.opexConfigList = opexConfigList;
  }

  public static void injectMAppManager(OpexConfigTypePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OpexConfigTypePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(OpexConfigTypePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMImageLoader(OpexConfigTypePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
