/*
 * Creates a PayIncomeListPresenter on each get call. The PayIncomeModel and PayIncomeView are
 * constructor arguments. Error handler, application, image loader, app manager and the income list
 * are then assigned through the static setters of PayIncomeListPresenterMembersInjector. A change
 * to the presenter's field dependencies must be mirrored in the providers, constructor, create and
 * get of this factory and in that injector.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.mvp.view.PayIncomeModel;
import com.project.bmp_a_top.mvp.view.PayIncomeView;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no presenter state. Each get builds a new instance.
 */
public final class PayIncomeListPresenterFactory implements Factory<PayIncomeListPresenter> {
  private final Provider<PayIncomeModel> modelProvider;

  private final Provider<PayIncomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list that injectPayIncomeList writes to the presenter's payIncomeList field.
   */
  private final Provider<List<PayIncomeListPojo>> payIncomeListProvider;

  public PayIncomeListPresenterFactory(Provider<PayIncomeModel> modelProvider,
      Provider<PayIncomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<PayIncomeListPojo>> payIncomeListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.payIncomeListProvider = payIncomeListProvider;
  }

  @Override
  public PayIncomeListPresenter get() {
    // The PayIncomeView from viewProvider is a constructor argument. Fields injected below
    // are still unset during construction, so the constructor cannot use them.
    PayIncomeListPresenter instance =
        new PayIncomeListPresenter(modelProvider.get(), viewProvider.get());
    // The four shared dependencies are set before the list. Since each setter writes one field and
    // reads none, the order only fixes the sequence of provider calls.
    PayIncomeListPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    PayIncomeListPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    PayIncomeListPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    PayIncomeListPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    PayIncomeListPresenterMembersInjector.injectPayIncomeList(instance, payIncomeListProvider.get());
    // If a provider throws, the exception leaves get and the instance is discarded. Null provider
    // results are stored as is.
    return instance;
  }

  /**
   * Builds a new factory with the constructor's arguments. Nothing is reused between calls.
   */
  public static PayIncomeListPresenterFactory create(Provider<PayIncomeModel> modelProvider,
      Provider<PayIncomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<PayIncomeListPojo>> payIncomeListProvider) {
    return new PayIncomeListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, payIncomeListProvider);
  }
}
