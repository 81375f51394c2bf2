/*
 * Supplies ExpenseListPresenter instances from seven providers. get() constructs the presenter
 * with the model and view values. It then passes the error handler, application, app manager,
 * image loader and expense list values, one per call, to static methods of
 * ExpenseListPresenterMembersInjector along with the new instance. As in the other factories here,
 * the constructor and create() only store providers, and nothing is resolved before get().
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.project.bmp_a_top.mvp.view.ExpenseAuditModel;
import com.project.bmp_a_top.mvp.view.ExpenseAuditSelectView;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpenseListPresenter_Factory implements Factory<ExpenseListPresenter> {
  private final Provider<ExpenseAuditModel> expenseListModelProvider;
  private final Provider<ExpenseAuditSelectView> expenseListViewProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Provider of the List of ExpenseListPojo, the last value handed over in get().
   */
  private final Provider<List<ExpenseListPojo>> expenseListProvider;

  /**
   * The order is model, view, error handler, application, image loader, app manager, expense list.
   * create() passes the providers in this order.
   */
  public ExpenseListPresenter_Factory(Provider<ExpenseAuditModel> expenseListModelProvider, Provider<ExpenseAuditSelectView> expenseListViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<List<ExpenseListPojo>> expenseListProvider) {
    this.expenseListModelProvider = expenseListModelProvider;
    this.expenseListViewProvider = expenseListViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.expenseListProvider = expenseListProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order. All seven provider types differ, so
   * a mismatch between the two orders fails to compile.
   */
  public static ExpenseListPresenter_Factory create(Provider<ExpenseAuditModel> expenseListModelProvider, Provider<ExpenseAuditSelectView> expenseListViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<List<ExpenseListPojo>> expenseListProvider) {
    return new ExpenseListPresenter_Factory(expenseListModelProvider, expenseListViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, expenseListProvider);
  }

  @Override
  public ExpenseListPresenter get() {
    // Arguments evaluate left to right, so the model provider is asked before the view provider.
    // The other five values are handed over only after the constructor returns.
    ExpenseListPresenter instance = new ExpenseListPresenter(expenseListModelProvider.get(), expenseListViewProvider.get());
    // Injection runs in the order error handler, application, app manager, image loader, list. Each
    // provider is asked once per get().
    ExpenseListPresenterMembersInjector.injectExpenseErrorHandler(instance, errorHandlerProvider.get());
    ExpenseListPresenterMembersInjector.injectExpenseApplication(instance, applicationProvider.get());
    // The app manager is handed over before the image loader here, the reverse of the order in the
    // other factories in this package.
    ExpenseListPresenterMembersInjector.injectExpenseAppManager(instance, appManagerProvider.get());
    ExpenseListPresenterMembersInjector.injectExpenseImageLoader(instance, imageLoaderProvider.get());
    // The expense list goes in last, as the same reference the provider returned.
    ExpenseListPresenterMembersInjector.injectExpenseList(instance, expenseListProvider.get());
    // Returns a new presenter on every call; the factory holds no instance.
    return instance;
  }
}
