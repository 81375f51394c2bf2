/*
 * Builds SystemConfigPresenter instances for Dagger. get() constructs the presenter from a
 * CheckPlanBaseModel and a ReloadView, then uses the static setters of
 * SystemConfigPresenter_MembersInjector to fill the error handler, Application, ImageLoader,
 * AppManager and a SystemConfigPagePojo. Every setter runs after the constructor, so the
 * constructor cannot rely on those fields. create() only forwards its seven providers to the
 * constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CheckPlanBaseModel;
import com.project.bmp_business.contract.ReloadView;
import com.project.bmp_business.pojo.SystemConfigPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemConfigPresenter_Factory implements Factory<SystemConfigPresenter> {
  private final Provider<CheckPlanBaseModel> systemConfigModelProvider;

  private final Provider<ReloadView> systemConfigRepositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Yields an ImageLoader; injectAppManager stores it in imageLoader.
   */
  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Yields the AppManager; injectCacheManager stores it in appManager.
   */
  private final Provider<AppManager> cacheManagerProvider;

  /**
   * Supplies the page object written to systemConfigPage.
   */
  private final Provider<SystemConfigPagePojo> systemConfigPagePojoProvider;

  public SystemConfigPresenter_Factory(
      Provider<CheckPlanBaseModel> systemConfigModelProvider,
      Provider<ReloadView> systemConfigRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<SystemConfigPagePojo> systemConfigPagePojoProvider) {
    this.systemConfigModelProvider = systemConfigModelProvider;
    this.systemConfigRepositoryProvider = systemConfigRepositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.systemConfigPagePojoProvider = systemConfigPagePojoProvider;
  }

  @Override
  public SystemConfigPresenter get() {
    // Each call makes a new presenter, and the model and view providers are asked first, in
    // argument order.
    SystemConfigPresenter instance =
        new SystemConfigPresenter(systemConfigModelProvider.get(), systemConfigRepositoryProvider.get());
    // Seven provider calls happen per get(); a provider that throws stops the rest, and no
    // presenter is returned.
    SystemConfigPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SystemConfigPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SystemConfigPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SystemConfigPresenter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SystemConfigPresenter_MembersInjector.injectPagePojo(
        instance, systemConfigPagePojoProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call without checking its arguments; a null provider fails only
   * inside get().
   */
  public static SystemConfigPresenter_Factory create(
      Provider<CheckPlanBaseModel> systemConfigModelProvider,
      Provider<ReloadView> systemConfigRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<SystemConfigPagePojo> systemConfigPagePojoProvider) {
    return new SystemConfigPresenter_Factory(
        systemConfigModelProvider,
        systemConfigRepositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        cacheManagerProvider,
        systemConfigPagePojoProvider);
  }
}
