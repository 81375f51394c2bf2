/*
 * Creates AcceptFormListPresenter objects on request from seven Dagger providers, one of which
 * supplies a List of AL_AcceptFormListBean. Providers are only stored when the factory is made.
 * get() resolves them, passes the model and loading view to the presenter constructor, and then
 * sets the remaining five values through AcceptFormListPresenterMembersInjector's static methods.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.AcceptFormListModel2;
import com.project.bmp_business.contract.LoadingView;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AcceptFormListPresenterFactory implements Factory<AcceptFormListPresenter> {
  private final Provider<AcceptFormListModel2> model;
  private final Provider<LoadingView> view;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  /**
   * Supplies the list as a whole; get() and the setter pass on the List object exactly as this
   * provider returns it, with no copy made in these classes.
   */
  private final Provider<List<AL_AcceptFormListBean>> acceptFormList;

  /**
   * Stores the seven providers unchanged and checks none of them; a null one only surfaces as a
   * NullPointerException at the first get().
   */
  public AcceptFormListPresenterFactory(
      Provider<AcceptFormListModel2> model,
      Provider<LoadingView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<List<AL_AcceptFormListBean>> acceptFormList) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.acceptFormList = acceptFormList;
  }

  /**
   * Static shortcut for the constructor with the same seven arguments in the same order.
   */
  public static AcceptFormListPresenterFactory create(
      Provider<AcceptFormListModel2> model,
      Provider<LoadingView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<List<AL_AcceptFormListBean>> acceptFormList) {
    return new AcceptFormListPresenterFactory(
        model, view, rxErrorHandler, application, imageLoader, appManager, acceptFormList);
  }

  @Override
  public AcceptFormListPresenter get() {
    // The presenter exists before its fields are filled, so its constructor cannot rely on the
    // error handler, app manager or list set below.
    AcceptFormListPresenter instance = new AcceptFormListPresenter(model.get(), view.get());
    AcceptFormListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    AcceptFormListPresenterMembersInjector.injectApplication(instance, application.get());
    AcceptFormListPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    AcceptFormListPresenterMembersInjector.injectAppManager(instance, appManager.get());
    // A new presenter is built on every get(), and each one receives the list returned by this
    // particular provider call.
    AcceptFormListPresenterMembersInjector.injectAcceptFormList(instance, acceptFormList.get());
    return instance;
  }
}
