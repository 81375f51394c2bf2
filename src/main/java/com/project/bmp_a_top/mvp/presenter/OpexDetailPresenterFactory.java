/*
 * Produces a new OpexDetailPresenter per get call. The model and the OpexView go to the
 * constructor. Error handler, application, image loader, app manager and a single detail page
 * object are then set as fields through the static setters of OpexDetailPresenterMembersInjector.
 * Unlike the list presenters, the extra dependency here is one OpexDetailPagePojo rather than a
 * list.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.mvp.view.OpexModel;
import com.project.bmp_a_top.mvp.view.OpexView;
import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stores only providers, so separate get calls share nothing except what the providers themselves
 * return.
 */
public final class OpexDetailPresenterFactory implements Factory<OpexDetailPresenter> {
  private final Provider<OpexModel> modelProvider;

  private final Provider<OpexView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies one page object that injectPagePojo writes into the presenter's pagePojo field.
   */
  private final Provider<OpexDetailPagePojo> detailPageProvider;

  public OpexDetailPresenterFactory(Provider<OpexModel> modelProvider,
      Provider<OpexView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<OpexDetailPagePojo> detailPageProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.detailPageProvider = detailPageProvider;
  }

  @Override
  public OpexDetailPresenter get() {
    // The OpexView from viewProvider goes into the constructor. The fields injected
    // afterwards are unset while the constructor runs.
    OpexDetailPresenter instance = new OpexDetailPresenter(modelProvider.get(), viewProvider.get());
    // The four shared dependencies are set first and the page object last. Each setter assigns one
    // field and reads none, so reordering changes only the order of provider calls.
    OpexDetailPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    OpexDetailPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    OpexDetailPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    OpexDetailPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    OpexDetailPresenterMembersInjector.injectPagePojo(instance, detailPageProvider.get());
    // If any provider throws, the exception leaves get and this partly wired instance is dropped.
    // Null values are stored without a check.
    return instance;
  }

  /**
   * Builds a new factory with the same arguments the constructor takes. Nothing is cached.
   */
  public static OpexDetailPresenterFactory create(Provider<OpexModel> modelProvider,
      Provider<OpexView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<OpexDetailPagePojo> detailPageProvider) {
    return new OpexDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, detailPageProvider);
  }
}
