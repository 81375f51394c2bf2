/*
 * Fills five fields on an existing ReformSceneDetailPresenter: injectMembers reads each provider
 * once and passes the value to its public static setter, which ReformSceneDetailPresenterFactory
 * also calls after construction. The page object lands in the field reformScenePagePojo, while the
 * other four go to errorHandler, application, appManager and imageLoader. Each setter assigns
 * directly, so those fields must stay reachable from this package under these names.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.ReformScenePagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReformSceneDetailPresenterMembersInjector
    implements MembersInjector<ReformSceneDetailPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<ReformScenePagePojo> pagePojoProvider;

  public ReformSceneDetailPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ReformScenePagePojo> pagePojoProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(ReformSceneDetailPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectRxErrorHandler(ReformSceneDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ReformSceneDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAppManager(ReformSceneDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(ReformSceneDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The parameter is called pagePojo, but the value is stored in reformScenePagePojo, with no copy
   * and no null check.
   */
  public static void injectPagePojo(ReformSceneDetailPresenter instance,
      ReformScenePagePojo pagePojo) {
    instance.reformScenePagePojo = pagePojo;
  }
}
