/*
 * Assigns five fields of an existing CheckTaskDetailPresenter, with one static setter per field.
 * injectMembers reads every Provider once per call and passes each value to its setter.
 * CheckTaskDetailPresenterFactory calls these same setters straight after construction, so both
 * routes write the same fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckTaskDetailPresenterMembersInjector implements MembersInjector<CheckTaskDetailPresenter> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Source for the pagePojo field. Its type matches the pageProvider held by
   * CheckTaskDetailPresenterFactory.
   */
  private final Provider<CheckTaskDetailPagePojo> pageProvider;

  public CheckTaskDetailPresenterMembersInjector(Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<CheckTaskDetailPagePojo> pageProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pageProvider = pageProvider;
  }

  @Override
  public void injectMembers(CheckTaskDetailPresenter instance) {
    // The order here differs from the factory's, but each line writes its own field, so the result
    // is the same. A throwing Provider leaves the fields before it already written.
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPage(instance, pageProvider.get());
  }

  /**
   * Called from both injectMembers and CheckTaskDetailPresenterFactory.get, so renaming the field
   * means changing only this body.
   */
  public static void injectAppManager(CheckTaskDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckTaskDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(CheckTaskDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(CheckTaskDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The setter is named for the page but writes pagePojo. Search by the field name when tracing
   * where the value is read.
   */
  public static void injectPage(CheckTaskDetailPresenter instance, CheckTaskDetailPagePojo page) {
    instance.pagePojo = page;
  }
}
