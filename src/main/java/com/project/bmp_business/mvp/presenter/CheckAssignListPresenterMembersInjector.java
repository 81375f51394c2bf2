/*
 * Sets six fields on an already constructed CheckAssignListPresenter for Dagger's MembersInjector
 * contract. The constructor keeps one provider per field, and injectMembers pulls one value from
 * each and passes it to the matching static setter. CheckAssignListPresenterFactory calls those
 * static setters directly, in a different order, after constructing a presenter, so the setters
 * are the one place each field is written on both paths. Direct writes such as
 * instance.errorHandler work only because the presenter's fields are visible within this package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckAssignListPresenterMembersInjector
    implements MembersInjector<CheckAssignListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<List<BL_FilterBasePojo>> filterListProvider;

  private final Provider<List<AL_ApplyFormListBean>> applyFormListProvider;

  public CheckAssignListPresenterMembersInjector(Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<List<BL_FilterBasePojo>> filterListProvider, Provider<List<AL_ApplyFormListBean>> applyFormListProvider) {
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.filterListProvider = filterListProvider;
    this.applyFormListProvider = applyFormListProvider;
  }

  /**
   * This order differs from the factory's, which sets the error handler first rather than the
   * application. The difference is harmless because each call touches only its own field.
   */
  @Override
  public void injectMembers(CheckAssignListPresenter instance) {
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectFilters(instance, filterListProvider.get());
    injectApplyForms(instance, applyFormListProvider.get());
  }

  public static void injectApplication(CheckAssignListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CheckAssignListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CheckAssignListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(CheckAssignListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Stores the given list reference itself in filterList, not a copy, so later changes made
   * through either reference are seen by both holders.
   */
  public static void injectFilters(CheckAssignListPresenter instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterList = filterList;
  }

  /**
   * Works like injectFilters but for applyFormList. A null argument is stored unchanged.
   */
  public static void injectApplyForms(CheckAssignListPresenter instance,
      List<AL_ApplyFormListBean> applyFormList) {
    instance.applyFormList = applyFormList;
  }
}
