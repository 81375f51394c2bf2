/*
 * Fills the five injected fields of an existing DynamicParamDetailPresenter. injectMembers takes
 * one value from each held provider and routes it to the public static setter of the same kind,
 * and DynamicParamDetailPresenterFactory uses those same setters after building a presenter. The
 * setters write the presenter's errorHandler, application, appManager, imageLoader and pagePojo
 * fields directly, so renaming or hiding any of them breaks this class.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.DynamicParamDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicParamDetailPresenterMembersInjector
    implements MembersInjector<DynamicParamDetailPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<DynamicParamDetailPagePojo> pagePojoProvider;

  public DynamicParamDetailPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<DynamicParamDetailPagePojo> pagePojoProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(DynamicParamDetailPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectRxErrorHandler(DynamicParamDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(DynamicParamDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAppManager(DynamicParamDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(DynamicParamDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Assigns the reference as given, with no copy or null check.
   */
  public static void injectPagePojo(DynamicParamDetailPresenter instance,
      DynamicParamDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
