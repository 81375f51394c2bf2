/*
 * Builds FileViewPdfGybPresenter objects from a CheckBackUpModel and a CheckBackUpView. It then
 * sets the error handler, application, image loader, app manager and a FilePdfGybPagePojo through
 * static inject methods on FileViewPdfGybPresenterMembersInjector. Seven providers are stored once
 * and read on every get, and each get constructs a new presenter.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.CheckBackUpModel;
import com.project.bmp_z_comm.contract.CheckBackUpView;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfGybPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileViewPdfGybPresenterFactory implements Factory<FileViewPdfGybPresenter> {
  /**
   * The model provider is the first constructor argument; the view provider below is the second.
   */
  private final Provider<CheckBackUpModel> modelProvider;

  private final Provider<CheckBackUpView> baseViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoader2Provider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Source of the page object, the only dependency here beyond the six that every factory in this
   * package shares.
   */
  private final Provider<FilePdfGybPagePojo> filePdfGybPagePojoProvider;

  public FileViewPdfGybPresenterFactory(
      Provider<CheckBackUpModel> modelProvider,
      Provider<CheckBackUpView> baseViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<FilePdfGybPagePojo> filePdfGybPagePojoProvider) {
    this.modelProvider = modelProvider;
    this.baseViewProvider = baseViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoader2Provider = imageLoader2Provider;
    this.appManagerProvider = appManagerProvider;
    this.filePdfGybPagePojoProvider = filePdfGybPagePojoProvider;
  }

  @Override
  public FileViewPdfGybPresenter get() {
    // The model is fetched before the view. The presenter constructor runs before this factory
    // sets any of the five injected fields.
    FileViewPdfGybPresenter instance = new FileViewPdfGybPresenter(modelProvider.get(), baseViewProvider.get());
    // These calls use helpers named injectX rather than setX, so they depend on that naming in
    // FileViewPdfGybPresenterMembersInjector.
    FileViewPdfGybPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    FileViewPdfGybPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FileViewPdfGybPresenterMembersInjector.injectImageLoader(instance, imageLoader2Provider.get());
    FileViewPdfGybPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // If the page provider throws, the partly filled presenter is dropped and the exception
    // propagates out of get.
    FileViewPdfGybPresenterMembersInjector.injectPagePojo(instance, filePdfGybPagePojoProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards the seven providers unchanged, in constructor order.
   */
  public static FileViewPdfGybPresenterFactory create(
      Provider<CheckBackUpModel> modelProvider,
      Provider<CheckBackUpView> baseViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<FilePdfGybPagePojo> filePdfGybPagePojoProvider) {
    return new FileViewPdfGybPresenterFactory(
        modelProvider,
        baseViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoader2Provider,
        appManagerProvider,
        filePdfGybPagePojoProvider);
  }
}
