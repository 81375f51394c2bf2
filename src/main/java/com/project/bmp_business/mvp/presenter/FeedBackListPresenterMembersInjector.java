/*
 * Fills five fields on an existing FeedBackListPresenter, following Dagger's MembersInjector
 * contract. injectMembers pulls one value from each stored provider and passes it to a static
 * setter. FeedBackListPresenterFactory uses those same setters after its own constructor call.
 * Because the setters assign fields directly, the presenter's fields must stay visible from this
 * package.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackListPresenterMembersInjector
    implements MembersInjector<FeedBackListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<List<AL_FeedBackPojo>> feedBackListProvider;

  public FeedBackListPresenterMembersInjector(Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<List<AL_FeedBackPojo>> feedBackListProvider) {
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.feedBackListProvider = feedBackListProvider;
  }

  /**
   * Runs in provider field order with no checks between steps. Whatever a provider returns,
   * including null, lands in the field.
   */
  @Override
  public void injectMembers(FeedBackListPresenter instance) {
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectFeedBacks(instance, feedBackListProvider.get());
  }

  public static void injectApplication(FeedBackListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FeedBackListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FeedBackListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(FeedBackListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Keeps the given list reference rather than copying it, so additions made to the list elsewhere
   * are visible to the presenter.
   */
  public static void injectFeedBacks(FeedBackListPresenter instance,
      List<AL_FeedBackPojo> feedBackList) {
    instance.feedBackList = feedBackList;
  }
}
