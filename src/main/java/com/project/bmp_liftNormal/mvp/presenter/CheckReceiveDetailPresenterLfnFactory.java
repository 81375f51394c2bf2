/*
 * Builds a CheckReceiveDetailPresenterLfn for Dagger. get() first calls the two-argument
 * constructor with the model and view taken from their providers. It then passes the error
 * handler, application, image loader, app manager and page object to the static setters of
 * CheckReceiveDetailPresenterLfnMembersInjector. Every get() reads each provider again, so whether
 * two presenters share any of these objects depends on how those providers are scoped. create()
 * only wraps the constructor.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftNormal.contract.ApplyFormApi;
import com.project.bmp_liftNormal.contract.CheckReceiveDetailView;
import com.project.bmp_liftNormal.pojo.pagePojo.CheckReceiveDetailPagePojoLfn;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailPresenterLfnFactory
    implements Factory<CheckReceiveDetailPresenterLfn> {
  /**
   * The providers themselves are kept, not their values, so each get() fetches values anew. Only
   * the model and view providers feed the constructor; the other five feed the member setters.
   */
  private final Provider<ApplyFormApi> modelProvider;

  private final Provider<CheckReceiveDetailView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CheckReceiveDetailPagePojoLfn> pagePojoProvider;

  public CheckReceiveDetailPresenterLfnFactory(
      Provider<ApplyFormApi> modelProvider,
      Provider<CheckReceiveDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CheckReceiveDetailPagePojoLfn> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public CheckReceiveDetailPresenterLfn get() {
    // The constructor receives only model and view. The other five dependencies are assigned after
    // it returns, so they are still unset while the constructor body runs.
    CheckReceiveDetailPresenterLfn instance =
        new CheckReceiveDetailPresenterLfn(modelProvider.get(), viewProvider.get());
    CheckReceiveDetailPresenterLfnMembersInjector.setRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    CheckReceiveDetailPresenterLfnMembersInjector.setApplication(
        instance, applicationProvider.get());
    CheckReceiveDetailPresenterLfnMembersInjector.setImageLoader(
        instance, imageLoaderProvider.get());
    CheckReceiveDetailPresenterLfnMembersInjector.setAppManager(
        instance, appManagerProvider.get());
    CheckReceiveDetailPresenterLfnMembersInjector.setPagePojo(
        instance, pagePojoProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards all seven providers to the constructor in the same order and
   * does nothing else.
   */
  public static CheckReceiveDetailPresenterLfnFactory create(
      Provider<ApplyFormApi> modelProvider,
      Provider<CheckReceiveDetailView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CheckReceiveDetailPagePojoLfn> pagePojoProvider) {
    return new CheckReceiveDetailPresenterLfnFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider);
  }
}
