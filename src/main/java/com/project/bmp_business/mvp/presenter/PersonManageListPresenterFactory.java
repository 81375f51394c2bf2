/*
 * Builds a new PersonManageListPresenter on each get(). A PersonManageModel and a RefreshStateView
 * go to the constructor. Six values are then written through
 * PersonManageListPresenterMembersInjector's static setters: four framework objects, a filter list
 * and a work-plan list. It holds eight Providers and asks every one of them again on each call.
 * create only forwards to the constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.PersonManageModel;
import com.project.bmp_business.contract.RefreshStateView;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonManageListPresenterFactory implements Factory<PersonManageListPresenter> {
  /**
   * Model and view are constructor arguments. The other six are assigned after construction.
   */
  private final Provider<PersonManageModel> modelProvider;
  private final Provider<RefreshStateView> viewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  /**
   * Supplies the list stored in filterList.
   */
  private final Provider<List<BL_FilterBasePojo>> filtersProvider;
  /**
   * Supplies the list stored in planList. It is requested separately from the filter list, so the
   * two can come from unrelated sources.
   */
  private final Provider<List<AL_UserWorkPlanPojo>> workPlansProvider;

  public PersonManageListPresenterFactory(
      Provider<PersonManageModel> modelProvider,
      Provider<RefreshStateView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<BL_FilterBasePojo>> filtersProvider,
      Provider<List<AL_UserWorkPlanPojo>> workPlansProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.filtersProvider = filtersProvider;
    this.workPlansProvider = workPlansProvider;
  }

  @Override
  public PersonManageListPresenter get() {
    // The constructor completes before any field is written, so mErrorHandler, mApplication,
    // mImageLoader, mAppManager, filterList and planList are all null inside it.
    PersonManageListPresenter instance = new PersonManageListPresenter(modelProvider.get(), viewProvider.get());
    // The framework fields on this presenter carry an m prefix, so the setter names do not match
    // the fields they write.
    PersonManageListPresenterMembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    PersonManageListPresenterMembersInjector.injectApplication(instance, mApplicationProvider.get());
    PersonManageListPresenterMembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    PersonManageListPresenterMembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    // The filter list is set before the work-plan list. Each is its own field, so this order
    // matters only if a Provider throws.
    PersonManageListPresenterMembersInjector.injectFilters(instance, filtersProvider.get());
    PersonManageListPresenterMembersInjector.injectWorkPlans(instance, workPlansProvider.get());
    // Created with new, so each get() returns a distinct presenter.
    return instance;
  }

  /**
   * Takes the eight Providers in constructor order and checks none of them.
   */
  public static PersonManageListPresenterFactory create(
      Provider<PersonManageModel> modelProvider,
      Provider<RefreshStateView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<BL_FilterBasePojo>> filtersProvider,
      Provider<List<AL_UserWorkPlanPojo>> workPlansProvider) {
    return new PersonManageListPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, filtersProvider, workPlansProvider);
  }
}
