/*
 * Produces a ReformItemMulPresenter per get() call: an EmptyModel and an ActionView go to the
 * constructor, then the error handler, application, app manager, image loader and
 * ReformItemMulPagePojo are written through ReformItemMulPresenterMembersInjector's static
 * setters. The seven providers are fixed at construction and only read inside get(), so the
 * factory keeps no presenter between calls. create() reaches the constructor with the same
 * argument order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.ActionView;
import com.project.bmp_z_comm.contract.EmptyModel;
import com.project.bmp_z_comm.pojo.pagePojo.ReformItemMulPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReformItemMulPresenterFactory implements Factory<ReformItemMulPresenter> {
  private final Provider<EmptyModel> modelProvider;

  private final Provider<ActionView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ReformItemMulPagePojo> pagePojoProvider;

  public ReformItemMulPresenterFactory(
      Provider<EmptyModel> modelProvider,
      Provider<ActionView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ReformItemMulPagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public ReformItemMulPresenter get() {
    ReformItemMulPresenter instance =
        new ReformItemMulPresenter(modelProvider.get(), viewProvider.get());
    ReformItemMulPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    ReformItemMulPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ReformItemMulPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ReformItemMulPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The page object is stored as the provider returns it, null included.
    ReformItemMulPresenterMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public static ReformItemMulPresenterFactory create(
      Provider<EmptyModel> modelProvider,
      Provider<ActionView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ReformItemMulPagePojo> pagePojoProvider) {
    return new ReformItemMulPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
