/*
 * Supplies CommChoosePresenter instances from six Dagger providers. Model and view go into the
 * constructor, and the error handler, application, image loader and app manager are set afterward
 * through CommChoosePresenterMembersInjector. No page-state or list provider is involved, so the
 * presenter receives only these four extra fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ApplyFormBaseModel;
import com.project.bmp_business.contract.ApplyFormBaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommChoosePresenterFactory implements Factory<CommChoosePresenter> {
  private final Provider<ApplyFormBaseModel> model;
  private final Provider<ApplyFormBaseView> view;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  /**
   * Stores the providers as passed without calling them; a null entry only fails when get()
   * dereferences it.
   */
  public CommChoosePresenterFactory(
      Provider<ApplyFormBaseModel> model,
      Provider<ApplyFormBaseView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Convenience creator equivalent to the constructor, with identical parameter order.
   */
  public static CommChoosePresenterFactory create(
      Provider<ApplyFormBaseModel> model,
      Provider<ApplyFormBaseView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new CommChoosePresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public CommChoosePresenter get() {
    // Model and view are resolved and passed first, then the four setters run in a fixed sequence
    // on the new instance; each get() yields a separate presenter.
    CommChoosePresenter instance = new CommChoosePresenter(model.get(), view.get());
    CommChoosePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    CommChoosePresenterMembersInjector.injectApplication(instance, application.get());
    CommChoosePresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    CommChoosePresenterMembersInjector.injectAppManager(instance, appManager.get());
    return instance;
  }
}
