/*
 * Fills the non-constructor dependencies of an existing ApplyFormDetailPresenterPpp. injectMembers
 * takes one value from each of its five providers and passes it to a matching static setter, and
 * each setter assigns exactly one field of the presenter directly. The static setters are also
 * called by ApplyFormDetailPresenterFactory right after it constructs a presenter, so both paths
 * set the same five fields. Model and view are not touched here; they come only through the
 * presenter's constructor.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipePublic.pagePojo.ApplyFormDetailPagePojoPpp;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplyFormDetailPresenterPpp_MembersInjector implements MembersInjector<ApplyFormDetailPresenterPpp> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  // Its value is written by injectPagePojo into the presenter field named applyFormDetailPagePojo.
  private final Provider<ApplyFormDetailPagePojoPpp> applyFormDetailPagePojoProvider;

  // Holds the providers without calling them; values are fetched only when injectMembers runs.
  public ApplyFormDetailPresenterPpp_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyFormDetailPagePojoPpp> applyFormDetailPagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.applyFormDetailPagePojoProvider = applyFormDetailPagePojoProvider;
  }

  // Asks each provider once per call, so calling this again on the same presenter replaces all
  // five fields with whatever the providers return at that moment.
  @Override
  public void injectMembers(ApplyFormDetailPresenterPpp instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, applyFormDetailPagePojoProvider.get());
  }

  // The setters do no checks; a null from a provider is stored as is and only shows up when the
  // presenter uses the field.
  public static void injectErrorHandler(ApplyFormDetailPresenterPpp instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ApplyFormDetailPresenterPpp instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ApplyFormDetailPresenterPpp instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  // Fills the presenter's appManager field, which the presenter clears again in its own teardown
  // if it does so.
  public static void injectAppManager(ApplyFormDetailPresenterPpp instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  // The parameter name and the target field name differ from the setter name; the value goes to
  // applyFormDetailPagePojo.
  public static void injectPagePojo(ApplyFormDetailPresenterPpp instance,
      ApplyFormDetailPagePojoPpp applyFormDetailPagePojo) {
    instance.applyFormDetailPagePojo = applyFormDetailPagePojo;
  }
}
