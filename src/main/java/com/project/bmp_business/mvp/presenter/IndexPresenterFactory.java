/*
 * Creates IndexPresenter instances for Dagger's Factory contract from six providers. get() passes
 * the CheckBaseModel and BaseListView values to the constructor. It then sets the error handler,
 * Application, ImageLoader and AppManager through IndexPresenterMembersInjector's static setters.
 * No page or list object is injected, only these four framework values.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CheckBaseModel;
import com.project.bmp_business.contract.BaseListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenterFactory implements Factory<IndexPresenter> {
  private final Provider<CheckBaseModel> modelProvider;

  private final Provider<BaseListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IndexPresenterFactory(Provider<CheckBaseModel> modelProvider,
      Provider<BaseListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public IndexPresenter get() {
    // Each call constructs a new IndexPresenter, and the four values assigned below are absent
    // while its constructor runs.
    IndexPresenter instance = new IndexPresenter(modelProvider.get(), viewProvider.get());
    // These are independent field writes. If a provider throws, the instance is never returned.
    IndexPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IndexPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    IndexPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IndexPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards its six providers, unchanged and in order, to the constructor.
   */
  public static IndexPresenterFactory create(Provider<CheckBaseModel> modelProvider,
      Provider<BaseListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IndexPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
