/*
 * Builds a ReformTaskDetailPresenter per get() call: a CheckTaskModel and a ReformItemView go to
 * the constructor, then the error handler, application, image loader, app manager and
 * ReformTaskDetailPagePojo are written through ReformTaskDetailPresenterMembersInjector's static
 * setters. Here too appManagerProvider is typed Provider<ImageLoader> and imageLoaderProvider is
 * typed Provider<AppManager>, so the types show what each carries. create() forwards its arguments
 * to the constructor unchanged.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.CheckTaskModel;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReformTaskDetailPresenterFactory implements Factory<ReformTaskDetailPresenter> {
  private final Provider<CheckTaskModel> modelProvider;

  private final Provider<ReformItemView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the ImageLoader provider; its value goes to injectImageLoader.
   */
  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Holds the AppManager provider; its value goes to injectAppManager.
   */
  private final Provider<AppManager> imageLoaderProvider;

  private final Provider<ReformTaskDetailPagePojo> pagePojoProvider;

  /**
   * Parameter five must supply the ImageLoader and parameter six the AppManager, in line with the
   * field types.
   */
  public ReformTaskDetailPresenterFactory(
      Provider<CheckTaskModel> modelProvider,
      Provider<ReformItemView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> imageLoaderProvider,
      Provider<ReformTaskDetailPagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public ReformTaskDetailPresenter get() {
    ReformTaskDetailPresenter instance =
        new ReformTaskDetailPresenter(modelProvider.get(), viewProvider.get());
    ReformTaskDetailPresenterMembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    ReformTaskDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    // The ImageLoader value goes to injectImageLoader and the AppManager value to injectAppManager, matching
    // those methods' parameter types.
    ReformTaskDetailPresenterMembersInjector.injectImageLoader(instance, appManagerProvider.get());
    ReformTaskDetailPresenterMembersInjector.injectAppManager(instance, imageLoaderProvider.get());
    // The page object is stored last and as received, null included.
    ReformTaskDetailPresenterMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  public static ReformTaskDetailPresenterFactory create(
      Provider<CheckTaskModel> modelProvider,
      Provider<ReformItemView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> imageLoaderProvider,
      Provider<ReformTaskDetailPagePojo> pagePojoProvider) {
    return new ReformTaskDetailPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        imageLoaderProvider,
        pagePojoProvider);
  }
}
