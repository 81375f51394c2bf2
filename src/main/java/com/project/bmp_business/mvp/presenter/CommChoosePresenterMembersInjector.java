package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns four presenter fields directly. injectMembers is empty, so these fields are only filled
 * when the factory's get() calls the static methods.
 */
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

  public static void injectImageLoader(CommChoosePresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommChoosePresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
