/*
 * Injects five field dependencies into a PayIncomeListPresenter that already exists. injectMembers
 * reads each stored provider once and calls the matching public static setter.
 * PayIncomeListPresenterFactory calls the same setters straight after construction, so both
 * classes rely on the presenter fields named in these setters.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayIncomeListPresenterMembersInjector implements MembersInjector<PayIncomeListPresenter> {
  private final Provider<List<PayIncomeListPojo>> payIncomeListProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public PayIncomeListPresenterMembersInjector(Provider<List<PayIncomeListPojo>> payIncomeListProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.payIncomeListProvider = payIncomeListProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * A second call on the same presenter reads all providers again and replaces every field.
   */
  @Override
  public void injectMembers(PayIncomeListPresenter instance) {
    // The list is set first here but last in the factory. The setters are independent single-field
    // writes, so the final state matches either way.
    injectPayIncomeList(instance, payIncomeListProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPayIncomeList(PayIncomeListPresenter instance, List<PayIncomeListPojo> payIncomeList) {
    instance.payIncomeList = payIncomeList;
  }

  /**
   * Setter names have an M prefix, but the fields written are appManager, application,
   * errorHandler and imageLoader. No argument is checked, so null is stored as given.
   */
  public static void injectMAppManager(PayIncomeListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectMApplication(PayIncomeListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectMErrorHandler(PayIncomeListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMImageLoader(PayIncomeListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
