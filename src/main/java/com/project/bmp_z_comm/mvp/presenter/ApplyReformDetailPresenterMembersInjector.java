/*
 * Fills five fields of an ApplyReformDetailPresenter that already exists, following Dagger's
 * MembersInjector contract. The constructor keeps one javax.inject Provider per field.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which writes the presenter's field directly. The static setters can also be called on their own,
 * so code that builds the presenter itself can fill these fields without holding an injector.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyReformDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyReformDetailPresenterMembersInjector
    implements MembersInjector<ApplyReformDetailPresenter> {
  /**
   * Each provider's get runs exactly once per call, in a fixed order that ends with the page pojo.
   * Injecting three presenters therefore makes three calls to every provider.
   */
  @Override
  public void injectMembers(ApplyReformDetailPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPagePojo(instance, pagePojoProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ApplyReformDetailPagePojo> pagePojoProvider;

  /**
   * Only stores the providers, so no dependency is created here. A null provider surfaces later,
   * as a NullPointerException inside injectMembers.
   */
  public ApplyReformDetailPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyReformDetailPagePojo> pagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  public static void injectErrorHandler(
      ApplyReformDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ApplyReformDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ApplyReformDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyReformDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the given object as it is, null included. The direct write needs the presenter's
   * pagePojo field to be reachable from this package.
   */
  public static void injectPagePojo(
      ApplyReformDetailPresenter instance, ApplyReformDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
