/*
 * Static setters that assign the four framework dependencies of CommChoosePresenter directly to
 * its fields, used by CommChoosePresenterFactory.get() after the constructor runs. There is no
 * setter for model or view, because the constructor takes those. Each value is stored without a
 * null check.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommChoosePresenterMembersInjector implements MembersInjector<CommChoosePresenter> {
  @Override
  public void injectMembers(CommChoosePresenter instance) {
  }

  public static void injectErrorHandler(CommChoosePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CommChoosePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommChoosePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommChoosePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
