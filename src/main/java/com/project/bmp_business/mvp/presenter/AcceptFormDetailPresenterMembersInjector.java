/*
 * Static setters that write one dependency each into package-visible fields of
 * AcceptFormDetailPresenter. AcceptFormDetailPresenterFactory.get() calls them one after another
 * right after building the presenter. Each setter assigns the value as given, so a null argument
 * leaves the field null.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AcceptFormDetailPresenterMembersInjector implements MembersInjector<AcceptFormDetailPresenter> {
  @Override
  public void injectMembers(AcceptFormDetailPresenter instance) {
  }

  public static void injectErrorHandler(AcceptFormDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AcceptFormDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AcceptFormDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AcceptFormDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectPagePojo(AcceptFormDetailPresenter instance, AcceptFormDetailPagePojo pagePojo) {
    // The page object lands in the field detailPagePojo, not in a field named pagePojo.
    instance.detailPagePojo = pagePojo;
  }
}
