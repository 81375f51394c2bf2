/*
 * Static setters that each assign one dependency, or the list of ExpenseListPojo, straight onto a
 * field of an ExpenseListPresenter. injectMembers assigns nothing itself, so a field is set only
 * when its own static method is called.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpenseListPresenterMembersInjector implements MembersInjector<ExpenseListPresenter> {
  @Override
  public void injectMembers(ExpenseListPresenter instance) {
  }

  /**
   * Stores the list reference that is passed in, so the caller and the presenter share the same
   * list instance.
   */
  public static void injectExpenseList(ExpenseListPresenter instance,
      List<ExpenseListPojo> expenseList) {
    instance.expenseList = expenseList;
  }

  public static void injectExpenseAppManager(ExpenseListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectExpenseApplication(ExpenseListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectExpenseErrorHandler(ExpenseListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectExpenseImageLoader(ExpenseListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
