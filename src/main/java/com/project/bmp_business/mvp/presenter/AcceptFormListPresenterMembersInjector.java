/*
 * Assigns dependencies to the package-visible fields of AcceptFormListPresenter, one static method
 * per field, for AcceptFormListPresenterFactory.get() to call after construction. The values are
 * stored exactly as passed, with no null check.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AcceptFormListPresenterMembersInjector implements MembersInjector<AcceptFormListPresenter> {
  @Override
  public void injectMembers(AcceptFormListPresenter instance) {
  }

  public static void injectErrorHandler(AcceptFormListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AcceptFormListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AcceptFormListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AcceptFormListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The list reference is stored as is, so later changes made through the caller's reference or
   * through the presenter's field show up in both.
   */
  public static void injectAcceptFormList(AcceptFormListPresenter instance,
      List<AL_AcceptFormListBean> acceptFormList) {
    instance.acceptFormList = acceptFormList;
  }
}
