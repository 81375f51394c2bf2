/*
 * Holds one static setter per injected field of ApplyFormDetailPresenter, which
 * ApplyFormDetailPresenterFactory.get() calls right after constructing the presenter. Unlike
 * AcceptFormDetailPresenterMembersInjector, the targets carry an m prefix: mErrorHandler,
 * mApplication, mImageLoader and mAppManager.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFormDetailPresenterMembersInjector implements MembersInjector<ApplyFormDetailPresenter> {
  @Override
  public void injectMembers(ApplyFormDetailPresenter instance) {
  }

  public static void injectErrorHandler(ApplyFormDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(ApplyFormDetailPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(ApplyFormDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyFormDetailPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectPagePojo(ApplyFormDetailPresenter instance, ApplyFormDetailPagePojo pagePojo) {
    // The page argument is written to formDetailPojo, so code reading the presenter should look
    // for that field name.
    instance.formDetailPojo = pagePojo;
  }
}
