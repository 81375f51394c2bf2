/*
 * Builds AcceptFormDetailPresenter instances on demand from seven Dagger providers. The
 * constructor and create only store the providers, and nothing is resolved until get() runs. get()
 * passes the model and view to the presenter constructor. It then hands the error handler,
 * application, image loader, app manager and page object to the static setters of
 * AcceptFormDetailPresenterMembersInjector, which write them straight into presenter fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.AcceptFormModel;
import com.project.bmp_business.contract.RefreshView;
import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AcceptFormDetailPresenterFactory implements Factory<AcceptFormDetailPresenter> {
  /**
   * Only model and view reach the presenter constructor; the other five providers feed field
   * setters after construction.
   */
  private final Provider<AcceptFormModel> model;
  private final Provider<RefreshView> view;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<AcceptFormDetailPagePojo> pagePojo;

  /**
   * Keeps the providers without calling them, so no dependency is built when the factory is made;
   * a null provider is not checked here and only fails with a NullPointerException once get()
   * calls it.
   */
  public AcceptFormDetailPresenterFactory(
      Provider<AcceptFormModel> model,
      Provider<RefreshView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<AcceptFormDetailPagePojo> pagePojo) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.pagePojo = pagePojo;
  }

  /**
   * Static shortcut equivalent to the constructor, taking the same seven providers in the same
   * order.
   */
  public static AcceptFormDetailPresenterFactory create(
      Provider<AcceptFormModel> model,
      Provider<RefreshView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<AcceptFormDetailPagePojo> pagePojo) {
    return new AcceptFormDetailPresenterFactory(
        model, view, rxErrorHandler, application, imageLoader, appManager, pagePojo);
  }

  @Override
  public AcceptFormDetailPresenter get() {
    // Construction must come first because the setters need the instance, so code inside the
    // presenter constructor runs before this method assigns any of the five fields below.
    AcceptFormDetailPresenter instance = new AcceptFormDetailPresenter(model.get(), view.get());
    AcceptFormDetailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    AcceptFormDetailPresenterMembersInjector.injectApplication(instance, application.get());
    AcceptFormDetailPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    AcceptFormDetailPresenterMembersInjector.injectAppManager(instance, appManager.get());
    // Each call to get() asks every provider again and returns a new presenter, so whether two
    // presenters share a page object depends on how that provider is bound.
    AcceptFormDetailPresenterMembersInjector.injectPagePojo(instance, pagePojo.get());
    return instance;
  }
}
