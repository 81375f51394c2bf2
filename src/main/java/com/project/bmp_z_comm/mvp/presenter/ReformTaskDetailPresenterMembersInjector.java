/*
 * Sets five fields on an existing ReformTaskDetailPresenter: injectMembers reads each provider
 * once, in the order error handler, application, image loader, app manager, page object, and
 * passes the value to the matching public static setter. ReformTaskDetailPresenterFactory calls
 * these same setters after construction, taking the ImageLoader from its appManagerProvider field
 * and the AppManager from its imageLoaderProvider field. In this class the provider fields carry
 * names that match their types.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field setters for ReformTaskDetailPresenter, storing each value unchecked.
 */
public final class ReformTaskDetailPresenterMembersInjector
    implements MembersInjector<ReformTaskDetailPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<ReformTaskDetailPagePojo> pagePojoProvider;

  public ReformTaskDetailPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<ReformTaskDetailPagePojo> pagePojoProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(ReformTaskDetailPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectRxErrorHandler(ReformTaskDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ReformTaskDetailPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes instance.imageLoader, so that field must stay visible to this package under this name.
   */
  public static void injectImageLoader(ReformTaskDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReformTaskDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectPagePojo(ReformTaskDetailPresenter instance,
      ReformTaskDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
