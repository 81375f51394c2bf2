/*
 * Creates CheckTaskListPresenter objects on demand from eight providers. The constructor and
 * create() only store the providers. get() asks the model and view providers for constructor
 * arguments, then asks the other six. It writes each of those values into the new presenter with a
 * static method of CheckTaskListPresenter_MembersInjector. The injected fields are set only after
 * the constructor returns, so code in that constructor cannot use them.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.project.bmp_a_top.mvp.view.CheckPlanSelectView;
import com.project.bmp_a_top.mvp.view.CheckTaskModel;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckTaskListPresenter_Factory implements Factory<CheckTaskListPresenter> {
  /**
   * Each of these eight providers is called once per get(); none is called at construction or in
   * create().
   */
  private final Provider<CheckTaskModel> checkTaskModelProvider;
  private final Provider<CheckPlanSelectView> checkTaskViewProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<List<BL_FilterBasePojo>> filterListProvider;
  private final Provider<List<AL_CheckPlanPojo>> checkPlanListProvider;

  /**
   * After model and view, the parameters come as error handler, application, image loader, app
   * manager, filter list and check plan list, which differs from the field order. create() passes
   * them in this same order.
   */
  public CheckTaskListPresenter_Factory(Provider<CheckTaskModel> checkTaskModelProvider, Provider<CheckPlanSelectView> checkTaskViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<List<BL_FilterBasePojo>> filterListProvider, Provider<List<AL_CheckPlanPojo>> checkPlanListProvider) {
    this.checkTaskModelProvider = checkTaskModelProvider;
    this.checkTaskViewProvider = checkTaskViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filterListProvider = filterListProvider;
    this.checkPlanListProvider = checkPlanListProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor; no provider is asked here.
   */
  public static CheckTaskListPresenter_Factory create(Provider<CheckTaskModel> checkTaskModelProvider, Provider<CheckPlanSelectView> checkTaskViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<List<BL_FilterBasePojo>> filterListProvider, Provider<List<AL_CheckPlanPojo>> checkPlanListProvider) {
    return new CheckTaskListPresenter_Factory(checkTaskModelProvider, checkTaskViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterListProvider, checkPlanListProvider);
  }

  @Override
  public CheckTaskListPresenter get() {
    // The model provider is asked before the view provider, because arguments evaluate left to
    // right.
    CheckTaskListPresenter instance = new CheckTaskListPresenter(checkTaskModelProvider.get(), checkTaskViewProvider.get());
    // The error handler goes through injectRxErrorHandler, which sets a field named
    // rxErrorHandler. The ApplyReform and ExpenseDetail presenters use a field named errorHandler
    // instead.
    CheckTaskListPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    CheckTaskListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CheckTaskListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CheckTaskListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    CheckTaskListPresenter_MembersInjector.injectFilters(instance, filterListProvider.get());
    // The check plan list is asked last; a null or empty list from the provider is stored as
    // given.
    CheckTaskListPresenter_MembersInjector.injectCheckPlans(instance, checkPlanListProvider.get());
    // Each call builds and returns a new presenter, since nothing is cached.
    return instance;
  }
}
