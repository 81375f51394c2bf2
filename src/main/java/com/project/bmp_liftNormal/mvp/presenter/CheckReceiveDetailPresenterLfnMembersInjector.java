/*
 * Assigns injected dependencies straight onto package-visible fields of
 * CheckReceiveDetailPresenterLfn, one static setter per field, so that the factory in this package
 * can fill them right after construction.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftNormal.pojo.pagePojo.CheckReceiveDetailPagePojoLfn;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailPresenterLfnMembersInjector
    implements MembersInjector<CheckReceiveDetailPresenterLfn> {
  /**
   * Does nothing, so calling it on an existing presenter leaves every field as it was; only the
   * static setters below fill them.
   */
  @Override
  public void injectMembers(CheckReceiveDetailPresenterLfn instance) {}

  /**
   * Each setter stores the given value as is, with no null check, and replaces whatever the field
   * held before.
   */
  public static void setRxErrorHandler(
      CheckReceiveDetailPresenterLfn instance, RxErrorHandler rxErrorHandler) {
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void setApplication(
      CheckReceiveDetailPresenterLfn instance, Application application) {
    instance.mApplication = application;
  }

  public static void setImageLoader(
      CheckReceiveDetailPresenterLfn instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void setAppManager(
      CheckReceiveDetailPresenterLfn instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void setPagePojo(
      CheckReceiveDetailPresenterLfn instance, CheckReceiveDetailPagePojoLfn pagePojo) {
    instance.mPagePojo = pagePojo;
  }
}
