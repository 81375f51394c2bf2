/*
 * Static setters for PunchPresenter's injected fields, each assigning its argument directly.
 * PunchPresenterFactory.get() calls them in the order error handler, application, image loader,
 * app manager, page object. The error handler lands in rxErrorHandler and the page object in
 * punchPagePojo.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.PunchPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PunchPresenterMembersInjector implements MembersInjector<PunchPresenter> {
  @Override
  public void injectMembers(PunchPresenter instance) {
  }

  public static void injectErrorHandler(PunchPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(PunchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PunchPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PunchPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * A null page object is stored as null; there is no check here.
   */
  public static void injectPagePojo(PunchPresenter instance, PunchPagePojo pagePojo) {
    instance.punchPagePojo = pagePojo;
  }
}
