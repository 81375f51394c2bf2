/*
 * Fills the five field dependencies of an ApplyFormDetailPresenterLfs that has already been
 * constructed. injectMembers reads each provider once and hands the value to a static setter.
 * ApplyFormDetailPresenterLfs_Factory calls the same static setters directly after it constructs a
 * presenter, so both paths set the same fields in the same order.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.pagePojo.ApplyFormDetailPagePojoLfs;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFormDetailPresenterLfs_MembersInjector
    implements MembersInjector<ApplyFormDetailPresenterLfs> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ApplyFormDetailPagePojoLfs> pagePojoProvider;

  public ApplyFormDetailPresenterLfs_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyFormDetailPagePojoLfs> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Use this for a presenter built elsewhere. It does not touch the model and view supplied to the
   * constructor, and calling it twice replaces every field with fresh provider values.
   */
  @Override
  public void injectMembers(ApplyFormDetailPresenterLfs instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  /**
   * The setters assign straight to the presenter's fields, so those fields cannot be private. A
   * null argument is stored as is.
   */
  public static void injectErrorHandler(
      ApplyFormDetailPresenterLfs instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ApplyFormDetailPresenterLfs instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ApplyFormDetailPresenterLfs instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ApplyFormDetailPresenterLfs instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectPagePojo(
      ApplyFormDetailPresenterLfs instance, ApplyFormDetailPagePojoLfs pagePojo) {
    // The page pojo lands in the field named formDetailPojo, not pagePojo, so renaming that field
    // means changing this line.
    instance.formDetailPojo = pagePojo;
  }
}
