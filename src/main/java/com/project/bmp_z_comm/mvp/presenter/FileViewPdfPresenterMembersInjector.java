/*
 * Fills five fields of an existing FileViewPdfPresenter from stored providers. injectMembers takes
 * one value from each Provider and passes it to a static setter. FileViewPdfPresenterFactory uses
 * the same setters right after construction, so a change to a setter affects both routes.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileViewPdfPresenterMembersInjector
    implements MembersInjector<FileViewPdfPresenter> {
  /**
   * One get per provider per call, in a fixed order that ends with the FilePdfPagePojo.
   */
  @Override
  public void injectMembers(FileViewPdfPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<FilePdfPagePojo> pagePojoProvider;

  /**
   * Only keeps the providers. A null provider is not rejected here and fails on first use.
   */
  public FileViewPdfPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FilePdfPagePojo> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  public static void injectErrorHandler(
      FileViewPdfPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FileViewPdfPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FileViewPdfPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FileViewPdfPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The parameter is named pagePojo, but the value goes into the presenter's filePdfPagePojo
   * field, so renaming that field requires editing this line as well. A null value is stored
   * unchanged.
   */
  public static void injectPagePojo(
      FileViewPdfPresenter instance, FilePdfPagePojo pagePojo) {
    instance.filePdfPagePojo = pagePojo;
  }
}
