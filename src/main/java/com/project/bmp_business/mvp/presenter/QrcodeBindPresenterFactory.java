/*
 * Creates QrcodeBindPresenter objects, passing a FeedBackDeleteModel and an ApplyFormView to the
 * constructor, then setting the error handler, application, image loader, app manager and a
 * QrcodeBindPagePojo. Providers are kept from construction and resolved in get(). That method
 * routes the five later values through static methods of QrcodeBindPresenterMembersInjector and
 * returns a new presenter each time.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ApplyFormView;
import com.project.bmp_business.contract.FeedBackDeleteModel;
import com.project.bmp_business.pojo.QrcodeBindPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrcodeBindPresenterFactory implements Factory<QrcodeBindPresenter> {
  /**
   * Typed as FeedBackDeleteModel; this model and the view are the only constructor arguments.
   */
  private final Provider<FeedBackDeleteModel> model;
  private final Provider<ApplyFormView> view;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<QrcodeBindPagePojo> pagePojo;

  /**
   * Stores the providers without calling or checking them, so nothing is resolved until get().
   */
  public QrcodeBindPresenterFactory(
      Provider<FeedBackDeleteModel> model,
      Provider<ApplyFormView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<QrcodeBindPagePojo> pagePojo) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.pagePojo = pagePojo;
  }

  /**
   * Same as the constructor, with arguments in the same order.
   */
  public static QrcodeBindPresenterFactory create(
      Provider<FeedBackDeleteModel> model,
      Provider<ApplyFormView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<QrcodeBindPagePojo> pagePojo) {
    return new QrcodeBindPresenterFactory(
        model, view, rxErrorHandler, application, imageLoader, appManager, pagePojo);
  }

  @Override
  public QrcodeBindPresenter get() {
    // Construction comes before the setters, so the constructor runs without the five later
    // values.
    QrcodeBindPresenter instance = new QrcodeBindPresenter(model.get(), view.get());
    // The error handler setter here is injectRxErrorHandler and the page setter is
    // injectQrcodeBindPage, which differ from the setter names the other factories call.
    QrcodeBindPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandler.get());
    QrcodeBindPresenterMembersInjector.injectApplication(instance, application.get());
    QrcodeBindPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    QrcodeBindPresenterMembersInjector.injectAppManager(instance, appManager.get());
    QrcodeBindPresenterMembersInjector.injectQrcodeBindPage(instance, pagePojo.get());
    return instance;
  }
}
