/*
 * Creates FeedBackDetailPresenter objects, giving the constructor a FeedBackModel and an
 * ApplyFormSubmitView, then setting the error handler, application, image loader, app manager and
 * a FeedBackDetailPagePojo. The seven Dagger providers are held from construction and called only
 * in get(). That method builds a new presenter each time and routes the five later values through
 * static methods of FeedBackDetailPresenterMembersInjector.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ApplyFormSubmitView;
import com.project.bmp_business.contract.FeedBackModel;
import com.project.bmp_business.pojo.FeedBackDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackDetailPresenterFactory implements Factory<FeedBackDetailPresenter> {
  private final Provider<FeedBackModel> model;
  /**
   * Typed as ApplyFormSubmitView; it goes to the presenter constructor together with the model.
   */
  private final Provider<ApplyFormSubmitView> view;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<FeedBackDetailPagePojo> pagePojo;

  /**
   * Providers are stored unchanged, without being called or null-checked, so problems with any of
   * them appear at get().
   */
  public FeedBackDetailPresenterFactory(
      Provider<FeedBackModel> model,
      Provider<ApplyFormSubmitView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<FeedBackDetailPagePojo> pagePojo) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.pagePojo = pagePojo;
  }

  /**
   * Same as the constructor; keep the argument order identical to it when adding a dependency.
   */
  public static FeedBackDetailPresenterFactory create(
      Provider<FeedBackModel> model,
      Provider<ApplyFormSubmitView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<FeedBackDetailPagePojo> pagePojo) {
    return new FeedBackDetailPresenterFactory(
        model, view, rxErrorHandler, application, imageLoader, appManager, pagePojo);
  }

  @Override
  public FeedBackDetailPresenter get() {
    // The instance must exist before the setters can write to it, so the constructor runs without
    // the five values set below.
    FeedBackDetailPresenter instance = new FeedBackDetailPresenter(model.get(), view.get());
    FeedBackDetailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    FeedBackDetailPresenterMembersInjector.injectApplication(instance, application.get());
    FeedBackDetailPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    FeedBackDetailPresenterMembersInjector.injectAppManager(instance, appManager.get());
    // The page object goes through injectFeedBackDetailPage rather than an injectPagePojo method,
    // so that is the setter to change if the field moves.
    FeedBackDetailPresenterMembersInjector.injectFeedBackDetailPage(instance, pagePojo.get());
    return instance;
  }
}
