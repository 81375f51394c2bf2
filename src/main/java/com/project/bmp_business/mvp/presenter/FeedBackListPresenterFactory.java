/*
 * Supplies FeedBackListPresenter instances for Dagger's Factory contract, combining constructor
 * arguments with field writes after construction. get() asks the FeedBackListModel2 and
 * LoadMoreView providers for the two constructor arguments. It then passes five more provider
 * results to FeedBackListPresenterMembersInjector's static setters, ending with the feedback list.
 * Nothing is cached in this class, so each get() call builds a separate presenter and queries
 * every provider again.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.FeedBackListModel2;
import com.project.bmp_business.contract.LoadMoreView;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackListPresenterFactory implements Factory<FeedBackListPresenter> {
  private final Provider<FeedBackListModel2> modelProvider;

  private final Provider<LoadMoreView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Provides the List of AL_FeedBackPojo placed in the presenter's feedBackList field. The
   * presenter holds that exact reference.
   */
  private final Provider<List<AL_FeedBackPojo>> feedBacksProvider;

  public FeedBackListPresenterFactory(Provider<FeedBackListModel2> modelProvider,
      Provider<LoadMoreView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<AL_FeedBackPojo>> feedBacksProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.feedBacksProvider = feedBacksProvider;
  }

  @Override
  public FeedBackListPresenter get() {
    // Only the model and view are constructor arguments. The error handler, application, the ImageLoader
    // and AppManager values and the feedback list are assigned after the constructor returns.
    FeedBackListPresenter instance = new FeedBackListPresenter(modelProvider.get(), viewProvider.get());
    // The five setter calls are independent of each other. If one provider throws, get() exits and
    // the partly filled presenter is dropped.
    FeedBackListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FeedBackListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    FeedBackListPresenterMembersInjector.injectFeedBacks(instance, feedBacksProvider.get());
    return instance;
  }

  /**
   * Takes the same seven providers in the same order as the constructor and simply forwards them.
   */
  public static FeedBackListPresenterFactory create(Provider<FeedBackListModel2> modelProvider,
      Provider<LoadMoreView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<AL_FeedBackPojo>> feedBacksProvider) {
    return new FeedBackListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, feedBacksProvider);
  }
}
