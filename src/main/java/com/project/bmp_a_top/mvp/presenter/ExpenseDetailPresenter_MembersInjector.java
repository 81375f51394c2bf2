/*
 * Static field setters that ExpenseDetailPresenter_Factory.get() calls on a newly built
 * ExpenseDetailPresenter, one setter per dependency. injectMembers cannot do this job, because it
 * always throws IllegalStateException.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.pagePojo.ExpenseDetailPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpenseDetailPresenter_MembersInjector implements MembersInjector<ExpenseDetailPresenter> {
  @Override
  public void injectMembers(ExpenseDetailPresenter instance) {
    throw new IllegalStateException("Injecting into private or static fields is not supported.");
  }

  public static void injectErrorHandler(ExpenseDetailPresenter instance,
      RxErrorHandler errorHandler) {
    // Assigns the handler with no null check, so a null argument leaves the field null.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ExpenseDetailPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The ImageLoader value goes into the imageLoader field.
   */
  public static void injectImageLoader(ExpenseDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The AppManager value goes into the appManager field.
   */
  public static void injectAppManager(ExpenseDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectPagePojo(ExpenseDetailPresenter instance,
      ExpenseDetailPagePojo pagePojo) {
    // The pagePojo parameter is stored in expenseDetailPagePojo as the same object reference, so
    // changes made to it elsewhere are visible to the presenter.
    instance.expenseDetailPagePojo = pagePojo;
  }
}
