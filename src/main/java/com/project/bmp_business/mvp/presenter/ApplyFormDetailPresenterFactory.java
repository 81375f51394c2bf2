/*
 * Produces ApplyFormDetailPresenter objects, pairing an ApplyFormModel with a DownloadView in the
 * constructor and then filling five more fields. The factory only holds Dagger providers until
 * get() is called. get() pulls one value from each provider and routes the non-constructor ones
 * through the static setters in ApplyFormDetailPresenterMembersInjector, returning a fresh
 * presenter from every call.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ApplyFormModel;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFormDetailPresenterFactory implements Factory<ApplyFormDetailPresenter> {
  private final Provider<ApplyFormModel> model;
  /**
   * Typed as DownloadView; this view and the model are the only collaborators the presenter
   * receives in its constructor.
   */
  private final Provider<DownloadView> view;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<ApplyFormDetailPagePojo> pagePojo;

  /**
   * No provider is invoked or null-checked here; failures from a provider, including a null one,
   * appear only when get() runs.
   */
  public ApplyFormDetailPresenterFactory(
      Provider<ApplyFormModel> model,
      Provider<DownloadView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<ApplyFormDetailPagePojo> pagePojo) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.pagePojo = pagePojo;
  }

  /**
   * Equivalent to the constructor, taking the same providers in the same order.
   */
  public static ApplyFormDetailPresenterFactory create(
      Provider<ApplyFormModel> model,
      Provider<DownloadView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<ApplyFormDetailPagePojo> pagePojo) {
    return new ApplyFormDetailPresenterFactory(
        model, view, rxErrorHandler, application, imageLoader, appManager, pagePojo);
  }

  @Override
  public ApplyFormDetailPresenter get() {
    // The setters on the next lines need an existing instance, so construction comes first, and
    // the constructor body runs before this method sets the injected fields.
    ApplyFormDetailPresenter instance = new ApplyFormDetailPresenter(model.get(), view.get());
    ApplyFormDetailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    ApplyFormDetailPresenterMembersInjector.injectApplication(instance, application.get());
    ApplyFormDetailPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    ApplyFormDetailPresenterMembersInjector.injectAppManager(instance, appManager.get());
    // The page object is stored last, after the error handler, application, image loader and app
    // manager.
    ApplyFormDetailPresenterMembersInjector.injectPagePojo(instance, pagePojo.get());
    return instance;
  }
}
