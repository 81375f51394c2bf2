/*
 * Fills five fields of an existing FileViewPdfGybPresenter, the last being a FilePdfGybPagePojo.
 * The constructor keeps one Provider per field. injectMembers takes a value from each provider in
 * turn and routes it through the static setter for that field. Those setters assign directly, so
 * code that created the presenter itself can also call them on their own.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfGybPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileViewPdfGybPresenterMembersInjector
    implements MembersInjector<FileViewPdfGybPresenter> {
  /**
   * Each provider is asked once per call, so injecting the same presenter again replaces all five
   * fields with whatever the providers return this time.
   */
  @Override
  public void injectMembers(FileViewPdfGybPresenter instance) {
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

  private final Provider<FilePdfGybPagePojo> pagePojoProvider;

  /**
   * Stores the five providers without calling them; a null one surfaces only when injectMembers
   * runs.
   */
  public FileViewPdfGybPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FilePdfGybPagePojo> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  public static void injectErrorHandler(
      FileViewPdfGybPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FileViewPdfGybPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FileViewPdfGybPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FileViewPdfGybPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Writes the presenter's pagePojo field as given, null included, with no copy.
   */
  public static void injectPagePojo(
      FileViewPdfGybPresenter instance, FilePdfGybPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
