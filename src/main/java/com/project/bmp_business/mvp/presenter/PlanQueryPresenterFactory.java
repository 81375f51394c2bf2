/*
 * Produces PlanQueryPresenter objects, using a PlanDetailModel and a PlanDetailView for the
 * constructor and setting five more dependencies afterward, ending with a PlanQueryPagePojo.
 * Providers are stored when the factory is made and resolved in get(). Once the presenter exists,
 * get() fills its fields through PlanQueryPresenterMembersInjector.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.PlanDetailModel;
import com.project.bmp_business.contract.PlanDetailView;
import com.project.bmp_business.pojo.PlanQueryPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanQueryPresenterFactory implements Factory<PlanQueryPresenter> {
  private final Provider<PlanDetailModel> model;
  private final Provider<PlanDetailView> view;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<PlanQueryPagePojo> pagePojo;

  /**
   * Stores each provider as passed, with no call or null check, so building the factory has no
   * effect on the dependencies.
   */
  public PlanQueryPresenterFactory(
      Provider<PlanDetailModel> model,
      Provider<PlanDetailView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<PlanQueryPagePojo> pagePojo) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.pagePojo = pagePojo;
  }

  /**
   * Static counterpart of the constructor with the same arguments.
   */
  public static PlanQueryPresenterFactory create(
      Provider<PlanDetailModel> model,
      Provider<PlanDetailView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<PlanQueryPagePojo> pagePojo) {
    return new PlanQueryPresenterFactory(
        model, view, rxErrorHandler, application, imageLoader, appManager, pagePojo);
  }

  @Override
  public PlanQueryPresenter get() {
    // Setters follow construction, so the presenter constructor runs before rxErrorHandler or
    // planQueryPagePojo receive values from this method.
    PlanQueryPresenter instance = new PlanQueryPresenter(model.get(), view.get());
    PlanQueryPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    PlanQueryPresenterMembersInjector.injectApplication(instance, application.get());
    PlanQueryPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    PlanQueryPresenterMembersInjector.injectAppManager(instance, appManager.get());
    PlanQueryPresenterMembersInjector.injectPagePojo(instance, pagePojo.get());
    // Every call returns a newly built presenter with values fetched afresh from all seven
    // providers.
    return instance;
  }
}
