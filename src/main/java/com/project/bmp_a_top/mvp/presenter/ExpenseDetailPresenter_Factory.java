/*
 * Produces ExpenseDetailPresenter objects from seven providers. get() builds the presenter from
 * the model and view providers. It then sets the error handler, application, image loader, app
 * manager and an ExpenseDetailPagePojo through ExpenseDetailPresenter_MembersInjector. The
 * constructor and create() only store the providers, and each provider is asked once per get().
 * Unlike the list presenters in this package, this presenter receives a single page pojo rather
 * than lists.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.project.bmp_a_top.mvp.view.ActionView;
import com.project.bmp_a_top.mvp.view.ExpenseModel;
import com.project.bmp_a_top.pagePojo.ExpenseDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpenseDetailPresenter_Factory implements Factory<ExpenseDetailPresenter> {
  private final Provider<ExpenseModel> expenseDetailModelProvider;
  private final Provider<ActionView> expenseDetailViewProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Supplies the ExpenseDetailPagePojo that ends up in the presenter's expenseDetailPagePojo
   * field.
   */
  private final Provider<ExpenseDetailPagePojo> expenseDetailPojoProvider;

  /**
   * After the model and view, the constructor takes error handler, application, image loader, app
   * manager and page pojo, which is not the field order. create() relies on this order.
   */
  public ExpenseDetailPresenter_Factory(Provider<ExpenseModel> expenseDetailModelProvider, Provider<ActionView> expenseDetailViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<ExpenseDetailPagePojo> expenseDetailPojoProvider) {
    this.expenseDetailModelProvider = expenseDetailModelProvider;
    this.expenseDetailViewProvider = expenseDetailViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.expenseDetailPojoProvider = expenseDetailPojoProvider;
  }

  /**
   * Forwards the seven providers in constructor order; no provider is called here.
   */
  public static ExpenseDetailPresenter_Factory create(Provider<ExpenseModel> expenseDetailModelProvider, Provider<ActionView> expenseDetailViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<ExpenseDetailPagePojo> expenseDetailPojoProvider) {
    return new ExpenseDetailPresenter_Factory(expenseDetailModelProvider, expenseDetailViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, expenseDetailPojoProvider);
  }

  @Override
  public ExpenseDetailPresenter get() {
    // Model, then view, are resolved for the constructor. The page pojo and the other members are
    // still unset while the constructor runs.
    ExpenseDetailPresenter instance = new ExpenseDetailPresenter(expenseDetailModelProvider.get(), expenseDetailViewProvider.get());
    ExpenseDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ExpenseDetailPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ExpenseDetailPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ExpenseDetailPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The page pojo is set last; a null from its provider is stored unchanged.
    ExpenseDetailPresenter_MembersInjector.injectPagePojo(instance, expenseDetailPojoProvider.get());
    // Returns a new presenter on each call, since the factory keeps no instance.
    return instance;
  }
}
