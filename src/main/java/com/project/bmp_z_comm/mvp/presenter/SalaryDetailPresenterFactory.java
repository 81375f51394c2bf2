/*
 * Builds a SalaryDetailPresenter per get() call: a SalaryModel and a ProgressView go to the
 * constructor, then the error handler, application, app manager, image loader and
 * SalaryDetailPagePojo are written through SalaryDetailPresenterMembersInjector's static setters.
 * The seven providers are fixed when the factory is built and are only read inside get(), so the
 * factory keeps no presenter between calls. create() forwards to the constructor in the same
 * order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.ProgressView;
import com.project.bmp_z_comm.contract.SalaryModel;
import com.project.bmp_z_comm.pojo.pagePojo.SalaryDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SalaryDetailPresenterFactory implements Factory<SalaryDetailPresenter> {
  private final Provider<SalaryModel> modelProvider;

  private final Provider<ProgressView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<SalaryDetailPagePojo> pagePojoProvider;

  public SalaryDetailPresenterFactory(
      Provider<SalaryModel> modelProvider,
      Provider<ProgressView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<SalaryDetailPagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public SalaryDetailPresenter get() {
    SalaryDetailPresenter instance =
        new SalaryDetailPresenter(modelProvider.get(), viewProvider.get());
    SalaryDetailPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    SalaryDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SalaryDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SalaryDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // If this or any earlier provider throws, the partly filled presenter is not returned.
    SalaryDetailPresenterMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is read until get() runs.
   */
  public static SalaryDetailPresenterFactory create(
      Provider<SalaryModel> modelProvider,
      Provider<ProgressView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<SalaryDetailPagePojo> pagePojoProvider) {
    return new SalaryDetailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
