/*
 * Creates CheckAssignListPresenter instances for Dagger's Factory contract. get() takes the
 * CheckAssignModel and ChooseView from their providers for the constructor. It then uses
 * CheckAssignListPresenterMembersInjector's static setters to write the error handler,
 * Application, ImageLoader, AppManager, a filter list and an apply-form list into the result. The
 * constructor stores the eight providers once and get() is the only place that reads them, so each
 * presenter gets whatever those providers return at that moment.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.CheckAssignModel;
import com.project.bmp_business.contract.ChooseView;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckAssignListPresenterFactory implements Factory<CheckAssignListPresenter> {
  private final Provider<CheckAssignModel> modelProvider;

  private final Provider<ChooseView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Both list providers hand over List references, and the presenter keeps the reference it
   * receives. Whether two presenters share one list depends on how the provider is bound.
   */
  private final Provider<List<BL_FilterBasePojo>> filtersProvider;

  private final Provider<List<AL_ApplyFormListBean>> applyFormsProvider;

  public CheckAssignListPresenterFactory(Provider<CheckAssignModel> modelProvider,
      Provider<ChooseView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<BL_FilterBasePojo>> filtersProvider,
      Provider<List<AL_ApplyFormListBean>> applyFormsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filtersProvider = filtersProvider;
    this.applyFormsProvider = applyFormsProvider;
  }

  @Override
  public CheckAssignListPresenter get() {
    // The constructor sees only the model and view, so code inside it cannot use the six values
    // assigned on the following lines.
    CheckAssignListPresenter instance = new CheckAssignListPresenter(modelProvider.get(), viewProvider.get());
    CheckAssignListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CheckAssignListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CheckAssignListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CheckAssignListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The two lists go in last, after the framework objects. No assignment here depends on
    // another, so this order carries no meaning.
    CheckAssignListPresenterMembersInjector.injectFilters(instance, filtersProvider.get());
    CheckAssignListPresenterMembersInjector.injectApplyForms(instance, applyFormsProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same eight providers in the same order. It
   * forwards them unchanged and adds no checks.
   */
  public static CheckAssignListPresenterFactory create(Provider<CheckAssignModel> modelProvider,
      Provider<ChooseView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<BL_FilterBasePojo>> filtersProvider,
      Provider<List<AL_ApplyFormListBean>> applyFormsProvider) {
    return new CheckAssignListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filtersProvider, applyFormsProvider);
  }
}
