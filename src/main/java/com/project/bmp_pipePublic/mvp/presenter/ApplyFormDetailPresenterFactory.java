/*
 * Builds ready-to-use ApplyFormDetailPresenterPpp objects for Dagger. get() first pulls the model
 * and view from their providers to call the presenter's constructor. It then pulls the five
 * remaining dependencies and writes each into the new presenter through the static setters of
 * ApplyFormDetailPresenterPpp_MembersInjector. Every call to get() asks every provider again, so
 * whether two presenters share an error handler, loader or page object depends only on how those
 * providers are scoped. create() is a static entry point that just forwards to the constructor.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipePublic.mvp.contract.ApplyFormService;
import com.project.bmp_pipePublic.mvp.contract.ApplyFormView;
import com.project.bmp_pipePublic.pagePojo.ApplyFormDetailPagePojoPpp;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplyFormDetailPresenterFactory implements Factory<ApplyFormDetailPresenterPpp> {
  // Supplies the model passed as the presenter's first constructor argument; the view provider
  // below supplies the second.
  private final Provider<ApplyFormService> applyFormModelProvider;

  private final Provider<ApplyFormView> applyFormViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ApplyFormDetailPagePojoPpp> pagePojoProvider;

  // Only stores the seven providers; no dependency is fetched until get() runs, so building the
  // factory does no work and cannot fail on a missing dependency.
  public ApplyFormDetailPresenterFactory(
      Provider<ApplyFormService> applyFormModelProvider,
      Provider<ApplyFormView> applyFormViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyFormDetailPagePojoPpp> pagePojoProvider) {
    this.applyFormModelProvider = applyFormModelProvider;
    this.applyFormViewProvider = applyFormViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public ApplyFormDetailPresenterPpp get() {
    // Constructor injection has to come first because the field setters below need an existing
    // instance to write into.
    ApplyFormDetailPresenterPpp instance = new ApplyFormDetailPresenterPpp(applyFormModelProvider.get(), applyFormViewProvider.get());
    // These five setter calls match the ones made by
    // ApplyFormDetailPresenterPpp_MembersInjector.injectMembers, so a presenter built here has the
    // same fields set as one injected after construction.
    ApplyFormDetailPresenterPpp_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ApplyFormDetailPresenterPpp_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyFormDetailPresenterPpp_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyFormDetailPresenterPpp_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The page object from pagePojoProvider ends up in the presenter's applyFormDetailPagePojo
    // field, so the presenter keeps the exact object the provider returns.
    ApplyFormDetailPresenterPpp_MembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  // Equivalent to calling the constructor with the same seven providers in the same order;
  // swapping two providers of the same type would compile but wire the wrong dependency.
  public static ApplyFormDetailPresenterFactory create(
      Provider<ApplyFormService> applyFormModelProvider,
      Provider<ApplyFormView> applyFormViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyFormDetailPagePojoPpp> pagePojoProvider) {
    return new ApplyFormDetailPresenterFactory(applyFormModelProvider, applyFormViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }
}
