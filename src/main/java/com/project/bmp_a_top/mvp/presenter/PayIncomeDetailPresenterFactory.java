/*
 * Builds a new PayIncomeDetailPresenter per get call. The PayIncomeRecordModel and
 * PayIncomeRecordView are passed to the constructor. Error handler, application, image loader, app
 * manager and one PayIncomeDetailPagePojo are then set through the static setters of
 * PayIncomeDetailPresenterMembersInjector. The factory, the injector and the presenter's field
 * names have to stay in step, because those setters assign presenter fields directly.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.mvp.view.PayIncomeRecordModel;
import com.project.bmp_a_top.mvp.view.PayIncomeRecordView;
import com.project.bmp_a_top.pagePojo.PayIncomeDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers only. Each get returns a separate presenter.
 */
public final class PayIncomeDetailPresenterFactory implements Factory<PayIncomeDetailPresenter> {
  private final Provider<PayIncomeRecordModel> modelProvider;

  private final Provider<PayIncomeRecordView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the single detail page object that injectDetailPage stores in the presenter's
   * detailPage field.
   */
  private final Provider<PayIncomeDetailPagePojo> detailPageProvider;

  public PayIncomeDetailPresenterFactory(Provider<PayIncomeRecordModel> modelProvider,
      Provider<PayIncomeRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<PayIncomeDetailPagePojo> detailPageProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.detailPageProvider = detailPageProvider;
  }

  @Override
  public PayIncomeDetailPresenter get() {
    // The constructor receives the model and the PayIncomeRecordView from viewProvider. The
    // other five dependencies are still unassigned inside it.
    PayIncomeDetailPresenter instance =
        new PayIncomeDetailPresenter(modelProvider.get(), viewProvider.get());
    // The four shared dependencies are set first and the detail page last. Each setter writes one
    // field without reading others, so the order only decides when each provider is called.
    PayIncomeDetailPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    PayIncomeDetailPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    PayIncomeDetailPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    PayIncomeDetailPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    PayIncomeDetailPresenterMembersInjector.injectDetailPage(instance, detailPageProvider.get());
    // A throwing provider ends get before this line, so no half-wired presenter escapes. Nulls are
    // stored without checks.
    return instance;
  }

  /**
   * Equivalent to the constructor. A new factory is returned per call.
   */
  public static PayIncomeDetailPresenterFactory create(
      Provider<PayIncomeRecordModel> modelProvider,
      Provider<PayIncomeRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<PayIncomeDetailPagePojo> detailPageProvider) {
    return new PayIncomeDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, detailPageProvider);
  }
}
