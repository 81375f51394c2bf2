/*
 * Fills five fields of an existing FileViewSinPresenter, the last holding a LaFilePojo.
 * injectMembers takes one value from each stored Provider and passes it to the matching static
 * setter, which assigns the presenter's field directly. FileViewSinPresenterFactory calls these
 * setters itself after construction.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileViewSinPresenterMembersInjector
    implements MembersInjector<FileViewSinPresenter> {
  /**
   * Every provider is asked once per call, in declaration order. An exception from one leaves the
   * later fields as they were.
   */
  @Override
  public void injectMembers(FileViewSinPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectLafilePojo(instance, lafilePojoProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Feeds injectLafilePojo. Its type is a class from the com.project.zz_applibrary package.
   */
  private final Provider<LaFilePojo> lafilePojoProvider;

  /**
   * No provider is called or null-checked here.
   */
  public FileViewSinPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<LaFilePojo> lafilePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.lafilePojoProvider = lafilePojoProvider;
  }

  public static void injectErrorHandler(
      FileViewSinPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FileViewSinPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FileViewSinPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FileViewSinPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The value lands in the presenter's filePojo field, not in a field named lafilePojo, so
   * renaming that field means editing this assignment. Null is stored as it is.
   */
  public static void injectLafilePojo(FileViewSinPresenter instance, LaFilePojo lafilePojo) {
    instance.filePojo = lafilePojo;
  }
}
