/*
 * Builds CheckAssignDetailPresenter objects for Dagger's Factory contract from seven providers
 * held in final fields. Each get() call first asks the model and view providers for values and
 * passes them to the presenter constructor. It then writes the error handler, Application,
 * ImageLoader, AppManager and page object into the new presenter through the static setters of
 * CheckAssignDetailPresenterMembersInjector. The providers are read only inside get(), so each
 * presenter triggers a fresh round of provider calls.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CheckPlanModel;
import com.project.bmp_business.contract.CheckAssignView;
import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckAssignDetailPresenterFactory implements Factory<CheckAssignDetailPresenter> {
  private final Provider<CheckPlanModel> modelProvider;

  private final Provider<CheckAssignView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the CheckAssignDetailPagePojo stored in the presenter's detailPagePojo field. Whether
   * each call returns a new object depends on how this provider is bound.
   */
  private final Provider<CheckAssignDetailPagePojo> pagePojoProvider;

  public CheckAssignDetailPresenterFactory(Provider<CheckPlanModel> modelProvider,
      Provider<CheckAssignView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<CheckAssignDetailPagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public CheckAssignDetailPresenter get() {
    // Only the model and view go through the constructor, so the five values set below are still
    // unset while the constructor runs and cannot be read there.
    CheckAssignDetailPresenter instance = new CheckAssignDetailPresenter(modelProvider.get(), viewProvider.get());
    // These five assignments are independent field writes with no required order. If a provider
    // throws here, get() exits and the half-filled instance is never returned.
    CheckAssignDetailPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    CheckAssignDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CheckAssignDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CheckAssignDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    CheckAssignDetailPresenterMembersInjector.injectDetailPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order and
   * forwarding them unchanged.
   */
  public static CheckAssignDetailPresenterFactory create(Provider<CheckPlanModel> modelProvider,
      Provider<CheckAssignView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<CheckAssignDetailPagePojo> pagePojoProvider) {
    return new CheckAssignDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }
}
