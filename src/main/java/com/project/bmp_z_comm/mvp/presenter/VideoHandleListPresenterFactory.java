/*
 * Creates VideoHandleListPresenter instances from a CheckPlanModel and a HatView. It then assigns
 * the error handler, application, image loader, app manager and a list of VideoTaskHandlerPojo
 * through static inject methods on VideoHandleListPresenterMembersInjector. The providers are kept
 * for the life of the factory and queried on every get, and each get constructs a new presenter.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.CheckPlanModel;
import com.project.bmp_z_comm.contract.HatView;
import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoHandleListPresenterFactory implements Factory<VideoHandleListPresenter> {
  /**
   * The model provider and the view provider below are the two constructor arguments, in that
   * order.
   */
  private final Provider<CheckPlanModel> modelProvider;

  private final Provider<HatView> registerViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoader2Provider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list that becomes the presenter's items. It is fetched once per get.
   */
  private final Provider<List<VideoTaskHandlerPojo>> itemsProvider;

  public VideoHandleListPresenterFactory(
      Provider<CheckPlanModel> modelProvider,
      Provider<HatView> registerViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<List<VideoTaskHandlerPojo>> itemsProvider) {
    this.modelProvider = modelProvider;
    this.registerViewProvider = registerViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoader2Provider = imageLoader2Provider;
    this.appManagerProvider = appManagerProvider;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public VideoHandleListPresenter get() {
    // The model is fetched before the view. This factory has not set the five later fields while
    // the constructor runs.
    VideoHandleListPresenter instance = new VideoHandleListPresenter(modelProvider.get(), registerViewProvider.get());
    // These calls use helpers named injectX rather than setX, so they depend on that naming in
    // VideoHandleListPresenterMembersInjector.
    VideoHandleListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    VideoHandleListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VideoHandleListPresenterMembersInjector.injectImageLoader(instance, imageLoader2Provider.get());
    VideoHandleListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The list is assigned last. If its provider throws, the half-built presenter is dropped and
    // the exception leaves get.
    VideoHandleListPresenterMembersInjector.injectItems(instance, itemsProvider.get());
    return instance;
  }

  /**
   * Forwards the seven providers unchanged, in constructor order.
   */
  public static VideoHandleListPresenterFactory create(
      Provider<CheckPlanModel> modelProvider,
      Provider<HatView> registerViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<List<VideoTaskHandlerPojo>> itemsProvider) {
    return new VideoHandleListPresenterFactory(
        modelProvider,
        registerViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoader2Provider,
        appManagerProvider,
        itemsProvider);
  }
}
