/*
 * Sets five fields of an existing UserCardPresenter. injectMembers takes one value from each
 * stored provider and hands it to a static setter, and UserCardPresenter_Factory calls the same
 * setters after constructing the presenter. Because the setters assign fields directly,
 * appManager, application, errorHandler, imageLoader and userCardPagePojo must stay non-private.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.UserCardPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCardPresenter_MembersInjector
    implements MembersInjector<UserCardPresenter> {
  private final Provider<AppManager> cacheManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Supplies the UserCardPagePojo for injectPagePojo.
   */
  private final Provider<UserCardPagePojo> userCardPagePojoProvider;

  public UserCardPresenter_MembersInjector(Provider<AppManager> cacheManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> appManagerProvider, Provider<UserCardPagePojo> userCardPagePojoProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.userCardPagePojoProvider = userCardPagePojoProvider;
  }

  @Override
  public void injectMembers(UserCardPresenter instance) {
    // Each setter writes its own field, so this order, which differs from the factory's, leaves
    // the same final state; values go in without null checks.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, userCardPagePojoProvider.get());
  }

  public static void injectCacheManager(UserCardPresenter instance, AppManager cacheManager) {
    // The AppManager value goes into appManager; keep this in step with any field rename.
    instance.appManager = cacheManager;
  }

  public static void injectApplication(UserCardPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(UserCardPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The ImageLoader, passed as appManager, is stored in imageLoader.
   */
  public static void injectAppManager(UserCardPresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectPagePojo(UserCardPresenter instance,
      UserCardPagePojo userCardPagePojo) {
    // Keeps the page object by reference, shared with whoever else holds it.
    instance.userCardPagePojo = userCardPagePojo;
  }
}
