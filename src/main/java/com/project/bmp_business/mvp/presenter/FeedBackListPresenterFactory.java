package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_business.contract.FeedBackListModel2;
import com.project.bmp_business.contract.LoadMoreView;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() call constructs a separate FeedBackListPresenter and asks every provider again, so an
 * unscoped provider yields a new dependency per presenter.
 */
public final class FeedBackListPresenterFactory implements Factory<FeedBackListPresenter> {
  private final Provider<FeedBackListModel2> modelProvider;

  private final Provider<LoadMoreView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  private final Provider<List<AL_FeedBackPojo>> feedBacksProvider;

  public FeedBackListPresenterFactory(Provider<FeedBackListModel2> modelProvider,
      Provider<LoadMoreView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider, Provider<List<AL_FeedBackPojo>> feedBacksProvider) {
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
    // Only the model and view are constructor arguments. The error handler, application, the c_2
    // and d_2 values and the feedback list are assigned after the constructor returns.
    FeedBackListPresenter instance = new FeedBackListPresenter(modelProvider.get(), viewProvider.get());
    FeedBackListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FeedBackListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The list reference from the provider is stored as is. If that provider hands out one shared
    // list, every presenter built here sees the same contents.
    FeedBackListPresenterMembersInjector.injectFeedBacks(instance, feedBacksProvider.get());
    return instance;
  }

  public static FeedBackListPresenterFactory create(Provider<FeedBackListModel2> modelProvider,
      Provider<LoadMoreView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider, Provider<List<AL_FeedBackPojo>> feedBacksProvider) {
    // Same as the constructor, forwarding the seven providers unchanged.
    return new FeedBackListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, feedBacksProvider);
  }
}
