/*
 * Fills five fields of an existing SystemConfigPresenter. injectMembers reads each stored provider
 * once and hands the value to a static setter, and SystemConfigPresenter_Factory calls those
 * setters itself after construction. The setters write appManager, application, rxErrorHandler,
 * imageLoader and systemConfigPage directly, so those fields must stay visible in this package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.SystemConfigPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemConfigPresenter_MembersInjector
    implements MembersInjector<SystemConfigPresenter> {
  private final Provider<AppManager> cacheManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Supplies the SystemConfigPagePojo for injectPagePojo.
   */
  private final Provider<SystemConfigPagePojo> systemConfigPageProvider;

  public SystemConfigPresenter_MembersInjector(Provider<AppManager> cacheManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> appManagerProvider, Provider<SystemConfigPagePojo> systemConfigPageProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.systemConfigPageProvider = systemConfigPageProvider;
  }

  @Override
  public void injectMembers(SystemConfigPresenter instance) {
    // The setters write separate fields, so this order decides only which provider is asked first.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, systemConfigPageProvider.get());
  }

  /**
   * Stores the AppManager in appManager.
   */
  public static void injectCacheManager(SystemConfigPresenter instance, AppManager cacheManager) {
    instance.appManager = cacheManager;
  }

  public static void injectApplication(SystemConfigPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The parameter is named errorHandler, but the target field is rxErrorHandler; renaming that
   * field means changing this method.
   */
  public static void injectRxErrorHandler(SystemConfigPresenter instance,
      RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectAppManager(SystemConfigPresenter instance, ImageLoader appManager) {
    // The ImageLoader value lands in imageLoader. A null argument is stored as-is.
    instance.imageLoader = appManager;
  }

  /**
   * Stores the page reference as given, with no null check.
   */
  public static void injectPagePojo(SystemConfigPresenter instance,
      SystemConfigPagePojo systemConfigPage) {
    instance.systemConfigPage = systemConfigPage;
  }
}
