/*
 * Assigns PlanQueryPresenter's injected fields through static methods that
 * PlanQueryPresenterFactory.get() calls after construction. The error handler goes into a field
 * named rxErrorHandler and the page object into planQueryPagePojo.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.PlanQueryPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanQueryPresenterMembersInjector implements MembersInjector<PlanQueryPresenter> {
  @Override
  public void injectMembers(PlanQueryPresenter instance) {
  }

  public static void injectErrorHandler(PlanQueryPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(PlanQueryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PlanQueryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PlanQueryPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * No null check is made, so a provider returning null leaves planQueryPagePojo null.
   */
  public static void injectPagePojo(PlanQueryPresenter instance, PlanQueryPagePojo pagePojo) {
    instance.planQueryPagePojo = pagePojo;
  }
}
