/*
 * Builds KpiPresenter instances for Dagger's Factory contract. get() takes a StatisticsModel and a
 * ListRefreshView from their providers for the constructor. It then sets the error handler,
 * Application, ImageLoader, AppManager and a KpiPagePojo through the static methods of
 * KpiPresenter_MembersInjector. The constructor stores the seven providers, and get() queries each
 * one once per presenter it creates.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.StatisticsModel;
import com.project.bmp_business.contract.ListRefreshView;
import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KpiPresenterFactory implements Factory<KpiPresenter> {
  private final Provider<StatisticsModel> modelProvider;

  private final Provider<ListRefreshView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Source of the KpiPagePojo written into the presenter by injectPagePojo. Whether presenters
   * share one page object depends on how this provider is bound.
   */
  private final Provider<KpiPagePojo> pagePojoProvider;

  public KpiPresenterFactory(Provider<StatisticsModel> modelProvider,
      Provider<ListRefreshView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<KpiPagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public KpiPresenter get() {
    // Model and view are constructor arguments. The error handler, application, ImageLoader, AppManager and page
    // values are set afterwards and are unset while the constructor runs.
    KpiPresenter instance = new KpiPresenter(modelProvider.get(), viewProvider.get());
    // Each setter writes a single field, so their order has no effect. An exception from a
    // provider here ends get() without returning the presenter.
    KpiPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    KpiPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    KpiPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    KpiPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    KpiPresenter_MembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, forwarding the same providers in the same order.
   */
  public static KpiPresenterFactory create(Provider<StatisticsModel> modelProvider,
      Provider<ListRefreshView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<KpiPagePojo> pagePojoProvider) {
    return new KpiPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }
}
