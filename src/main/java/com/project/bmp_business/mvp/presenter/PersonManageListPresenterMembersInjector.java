/*
 * Assigns six fields of an existing PersonManageListPresenter through one static setter each.
 * injectMembers reads every Provider once per call, starting with the work plans and filters, then
 * the four framework objects. PersonManageListPresenterFactory calls the same setters after
 * construction, in a different order, and ends in the same fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonManageListPresenterMembersInjector implements MembersInjector<PersonManageListPresenter> {
  /**
   * Source for planList. The setter for it is named for work plans, not plans.
   */
  private final Provider<List<AL_UserWorkPlanPojo>> workPlansProvider;

  /**
   * Source for filterList. The factory holds a Provider of the same type.
   */
  private final Provider<List<BL_FilterBasePojo>> filtersProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PersonManageListPresenterMembersInjector(Provider<List<AL_UserWorkPlanPojo>> workPlansProvider, Provider<List<BL_FilterBasePojo>> filtersProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.workPlansProvider = workPlansProvider;
    this.filtersProvider = filtersProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(PersonManageListPresenter instance) {
    // The six writes land on separate fields, so any order gives the same result. A throwing
    // Provider leaves the fields before it already set.
    injectWorkPlans(instance, workPlansProvider.get());
    injectFilters(instance, filtersProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Stores the list reference without copying it. Null or empty lists pass through unchecked.
   */
  public static void injectWorkPlans(PersonManageListPresenter instance, List<AL_UserWorkPlanPojo> workPlans) {
    instance.planList = workPlans;
  }

  public static void injectFilters(PersonManageListPresenter instance, List<BL_FilterBasePojo> filters) {
    instance.filterList = filters;
  }

  public static void injectAppManager(PersonManageListPresenter instance, AppManager appManager) {
    // This presenter names the field mAppManager, unlike the other presenters in this package,
    // which use appManager.
    instance.mAppManager = appManager;
  }

  public static void injectApplication(PersonManageListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(PersonManageListPresenter instance, RxErrorHandler errorHandler) {
    // The target field is mErrorHandler. Renaming it on the presenter means changing this body
    // too.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectImageLoader(PersonManageListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
