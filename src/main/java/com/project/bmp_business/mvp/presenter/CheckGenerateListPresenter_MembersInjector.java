/*
 * Fills five fields of an existing CheckGenerateListPresenter through Dagger's MembersInjector
 * contract. The constructor keeps one Provider per dependency, and injectMembers asks each
 * provider for a value and passes it to a matching static setter. The setters write straight into
 * the presenter's fields, so those fields cannot be private and must stay reachable from this
 * package. Nothing here builds the presenter: a caller must already hold the instance when it
 * calls injectMembers.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckGenerateListPresenter_MembersInjector
    implements MembersInjector<CheckGenerateListPresenter> {
  /**
   * Supplies the list for checkPlanList; the setter stores the reference it receives, so the
   * presenter and the provider's caller hold the same list object.
   */
  private final Provider<List<AL_CheckPlanPojo>> checkPlanListProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public CheckGenerateListPresenter_MembersInjector(Provider<List<AL_CheckPlanPojo>> checkPlanListProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.checkPlanListProvider = checkPlanListProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CheckGenerateListPresenter instance) {
    // Each provider is asked once per injectMembers call, in this order, and nothing is cached, so
    // injecting two presenters queries every provider twice.
    injectCheckPlans(instance, checkPlanListProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static, so it can run without an injector instance; there is no null check, and a null list is
   * stored as given.
   */
  public static void injectCheckPlans(CheckGenerateListPresenter instance,
      List<AL_CheckPlanPojo> checkPlanList) {
    instance.checkPlanList = checkPlanList;
  }

  public static void injectAppManager(CheckGenerateListPresenter instance,
      AppManager appManager) {
    // The AppManager value is stored in the appManager field; renaming that field means changing it here.
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckGenerateListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(CheckGenerateListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(CheckGenerateListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
