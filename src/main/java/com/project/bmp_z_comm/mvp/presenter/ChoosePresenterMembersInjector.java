/*
 * Fills four framework fields of an already built ChoosePresenterComm. injectMembers pulls one
 * value from each of the four providers held since construction and hands it to the matching
 * static setter, which writes the presenter's field directly. The setters are public and static,
 * so other code can set a single field without an injector instance.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChoosePresenterMembersInjector implements MembersInjector<ChoosePresenterComm> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public ChoosePresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ChoosePresenterComm instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the presenter field errorHandler directly, so that field must be reachable from this
   * package; no null check is made.
   */
  public static void injectRxErrorHandler(ChoosePresenterComm instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ChoosePresenterComm instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(ChoosePresenterComm instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(ChoosePresenterComm instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
