package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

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

  public static void injectAppManager(ChoosePresenterComm instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectImageLoader(ChoosePresenterComm instance, AppManager imageLoader) {
    instance.appManager = imageLoader;
  }
}
