/*
 * Creates MainPresenter objects for Dagger. get calls the constructor with the SystemInfoModel and
 * PublishCredentialView from their providers. It then writes the error handler, application, image
 * loader, app manager and filter list into the new presenter through
 * MainPresenterMembersInjector's static setters, resolving each from its provider on that call.
 * create is the static way a component builds this factory.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.PublishCredentialView;
import com.project.bmp_business.contract.SystemInfoModel;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<SystemInfoModel> modelProvider;

  private final Provider<PublishCredentialView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Bound by its exact generic type, List<BL_FilterBasePojo>. The component must provide that type
   * rather than a subtype.
   */
  private final Provider<List<BL_FilterBasePojo>> filterPojosProvider;

  public MainPresenterFactory(
      Provider<SystemInfoModel> modelProvider,
      Provider<PublishCredentialView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<BL_FilterBasePojo>> filterPojosProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filterPojosProvider = filterPojosProvider;
  }

  @Override
  public MainPresenter get() {
    // Construction comes before field injection, so the five fields set below are still null while
    // MainPresenter's constructor runs.
    MainPresenter instance = new MainPresenter(modelProvider.get(), viewProvider.get());
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The list reaches the presenter's filterList field through injectFilterPojos. The method name
    // and the field name differ, so search for both when changing either.
    MainPresenterMembersInjector.injectFilterPojos(instance, filterPojosProvider.get());
    return instance;
  }

  /**
   * Passes the seven providers straight to the constructor in the same order.
   */
  public static MainPresenterFactory create(
      Provider<SystemInfoModel> modelProvider,
      Provider<PublishCredentialView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<BL_FilterBasePojo>> filterPojosProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterPojosProvider);
  }
}
