/*
 * Writes five fields into a CheckTaskDynamicPresenter that already exists, one static setter per
 * field. injectMembers fetches one value from each Provider per call and routes it to the matching
 * setter. CheckTaskDynamicPresenterFactory reuses the same setters after it constructs the
 * presenter, so both routes fill identical fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckTaskDynamicPresenterMembersInjector implements MembersInjector<CheckTaskDynamicPresenter> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Source for the pagePojo field, of the same type the factory's pageProvider supplies.
   */
  private final Provider<CheckTaskDynamicPagePojo> pageProvider;

  public CheckTaskDynamicPresenterMembersInjector(Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<CheckTaskDynamicPagePojo> pageProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pageProvider = pageProvider;
  }

  @Override
  public void injectMembers(CheckTaskDynamicPresenter instance) {
    // Each line sets a different field, so this order and the factory's give the same result. If a
    // Provider throws, the fields already assigned stay assigned.
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPage(instance, pageProvider.get());
  }

  public static void injectAppManager(CheckTaskDynamicPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckTaskDynamicPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes errorHandler. The factory's Provider for this value is named mErrorHandlerProvider, but
   * it ends in the same field.
   */
  public static void injectErrorHandler(CheckTaskDynamicPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(CheckTaskDynamicPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The setter takes page but writes pagePojo, so trace the field by that name.
   */
  public static void injectPage(CheckTaskDynamicPresenter instance, CheckTaskDynamicPagePojo page) {
    instance.pagePojo = page;
  }
}
