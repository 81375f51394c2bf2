/*
 * Builds PunchPresenter objects from a PunchModel2, a PunchView and five more dependencies ending
 * with a PunchPagePojo. The constructor only stores the seven Dagger providers. get() resolves
 * them, constructs the presenter from model and view, and then fills the other fields through
 * PunchPresenterMembersInjector.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.PunchModel2;
import com.project.bmp_business.contract.PunchView;
import com.project.bmp_business.pojo.PunchPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PunchPresenterFactory implements Factory<PunchPresenter> {
  private final Provider<PunchModel2> model;
  private final Provider<PunchView> view;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<PunchPagePojo> pagePojo;

  /**
   * No provider is called or null-checked here; a failing or null provider shows up only at get().
   */
  public PunchPresenterFactory(
      Provider<PunchModel2> model,
      Provider<PunchView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<PunchPagePojo> pagePojo) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.pagePojo = pagePojo;
  }

  /**
   * Static equivalent of the constructor, with parameters in the same order.
   */
  public static PunchPresenterFactory create(
      Provider<PunchModel2> model,
      Provider<PunchView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<PunchPagePojo> pagePojo) {
    return new PunchPresenterFactory(
        model, view, rxErrorHandler, application, imageLoader, appManager, pagePojo);
  }

  @Override
  public PunchPresenter get() {
    // The presenter is built before any setter runs, so its constructor cannot use the error
    // handler, app manager or page object.
    PunchPresenter instance = new PunchPresenter(model.get(), view.get());
    PunchPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    PunchPresenterMembersInjector.injectApplication(instance, application.get());
    PunchPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    PunchPresenterMembersInjector.injectAppManager(instance, appManager.get());
    // Each get() returns a new presenter that receives whatever page object the provider yields on
    // this call.
    PunchPresenterMembersInjector.injectPagePojo(instance, pagePojo.get());
    return instance;
  }
}
