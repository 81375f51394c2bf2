/*
 * Produces CheckGenerateListPresenter instances for Dagger's Factory contract. The constructor
 * stores seven providers. get() takes the CheckPlanModel2 and LoadingView2 values for the
 * presenter constructor. It then writes the error handler, Application, ImageLoader, AppManager
 * and a list of AL_CheckPlanPojo entries into the presenter through
 * CheckGenerateListPresenter_MembersInjector's static methods. Each get() call builds a new
 * presenter and calls every provider once.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CheckPlanModel2;
import com.project.bmp_business.contract.LoadingView2;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckGenerateListPresenterFactory implements Factory<CheckGenerateListPresenter> {
  private final Provider<CheckPlanModel2> modelProvider;

  private final Provider<LoadingView2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Source of the check plan list handed to the presenter. The presenter receives the exact List
   * reference this provider returns.
   */
  private final Provider<List<AL_CheckPlanPojo>> checkPlansProvider;

  public CheckGenerateListPresenterFactory(Provider<CheckPlanModel2> modelProvider,
      Provider<LoadingView2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<AL_CheckPlanPojo>> checkPlansProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.checkPlansProvider = checkPlansProvider;
  }

  @Override
  public CheckGenerateListPresenter get() {
    // The model and view are the only constructor arguments, so the five later values stay unset
    // until the lines below run.
    CheckGenerateListPresenter instance = new CheckGenerateListPresenter(modelProvider.get(), viewProvider.get());
    // Each of these setters touches one field only, so reordering them has no effect. An exception
    // from any provider aborts get() before the presenter is returned.
    CheckGenerateListPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    CheckGenerateListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CheckGenerateListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CheckGenerateListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    CheckGenerateListPresenter_MembersInjector.injectCheckPlans(instance, checkPlansProvider.get());
    return instance;
  }

  /**
   * Static mirror of the constructor. It forwards its arguments by position, so their order must
   * match the constructor's.
   */
  public static CheckGenerateListPresenterFactory create(Provider<CheckPlanModel2> modelProvider,
      Provider<LoadingView2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<AL_CheckPlanPojo>> checkPlansProvider) {
    return new CheckGenerateListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, checkPlansProvider);
  }
}
