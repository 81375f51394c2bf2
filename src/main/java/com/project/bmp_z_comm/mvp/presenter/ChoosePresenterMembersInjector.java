package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write ChoosePresenterComm fields directly, so those fields must stay visible
 * to this package. Values, including null, are stored unchecked.
 */
public final class ChoosePresenterMembersInjector implements MembersInjector<ChoosePresenterComm> {
  public static void injectRxErrorHandler(ChoosePresenterComm instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ChoosePresenterComm instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(ChoosePresenterComm instance, c_2 appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(ChoosePresenterComm instance, d_2 imageLoader) {
    instance.appManager = imageLoader;
  }
}
