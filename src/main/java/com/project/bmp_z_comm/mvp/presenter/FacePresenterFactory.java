/*
 * Builds a FacePresenter per get() call: a UserInfoEditModel and a FaceBindView go to the
 * constructor, and the remaining five values are then handed one at a time to static set methods
 * of FacePresenterMembersInjector. As in DeviceManageListPresenterFactory, appManagerProvider is
 * typed Provider<ImageLoader> and imageLoaderProvider is typed Provider<AppManager>, and the
 * declared types decide where each value goes. create() forwards its arguments to the constructor
 * unchanged.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.FaceBindView;
import com.project.bmp_z_comm.contract.UserInfoEditModel;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FacePresenterFactory implements Factory<FacePresenter> {
  private final Provider<UserInfoEditModel> modelProvider;

  private final Provider<FaceBindView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Carries the ImageLoader; get() passes its value to setImageLoader.
   */
  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Carries the AppManager; get() passes its value to setAppManager.
   */
  private final Provider<AppManager> imageLoaderProvider;

  private final Provider<FacePagePojo> pagePojoProvider;

  public FacePresenterFactory(
      Provider<UserInfoEditModel> modelProvider,
      Provider<FaceBindView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> imageLoaderProvider,
      Provider<FacePagePojo> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public FacePresenter get() {
    FacePresenter instance = new FacePresenter(modelProvider.get(), viewProvider.get());
    FacePresenterMembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
    FacePresenterMembersInjector.setApplication(instance, applicationProvider.get());
    // The ImageLoader comes from appManagerProvider and the AppManager from imageLoaderProvider,
    // so each set method receives a value of its own parameter type.
    FacePresenterMembersInjector.setImageLoader(instance, appManagerProvider.get());
    FacePresenterMembersInjector.setAppManager(instance, imageLoaderProvider.get());
    FacePresenterMembersInjector.setPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  public static FacePresenterFactory create(
      Provider<UserInfoEditModel> modelProvider,
      Provider<FaceBindView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> imageLoaderProvider,
      Provider<FacePagePojo> pagePojoProvider) {
    return new FacePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        imageLoaderProvider,
        pagePojoProvider);
  }
}
