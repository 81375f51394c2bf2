/*
 * Creates SignPresenter instances from a UserInfoModel and a CameraView. It then assigns the error
 * handler, application, image loader, app manager and a SignPagePojo through the static setters of
 * SignPresenterMembersInjector. The factory holds seven providers, reads each once per get, and
 * returns a newly constructed presenter on every call.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.CameraView;
import com.project.bmp_z_comm.contract.UserInfoModel;
import com.project.bmp_z_comm.pojo.pagePojo.SignPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignPresenterFactory implements Factory<SignPresenter> {
  private final Provider<UserInfoModel> modelProvider;

  /**
   * This is the view provider, passed as the second constructor argument after the model.
   */
  private final Provider<CameraView> cameraViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoader2Provider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<SignPagePojo> signPagePojoProvider;

  public SignPresenterFactory(
      Provider<UserInfoModel> modelProvider,
      Provider<CameraView> cameraViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<SignPagePojo> signPagePojoProvider) {
    this.modelProvider = modelProvider;
    this.cameraViewProvider = cameraViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoader2Provider = imageLoader2Provider;
    this.appManagerProvider = appManagerProvider;
    this.signPagePojoProvider = signPagePojoProvider;
  }

  @Override
  public SignPresenter get() {
    // Constructor arguments evaluate model first, then view. None of the fields injected below are
    // assigned by this factory while the constructor body runs.
    SignPresenter instance = new SignPresenter(modelProvider.get(), cameraViewProvider.get());
    // Calling the static setters keeps this factory independent of any
    // SignPresenterMembersInjector instance.
    SignPresenterMembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
    SignPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    SignPresenterMembersInjector.setImageLoader(instance, imageLoader2Provider.get());
    SignPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // Writes signPagePojo last, and the fully populated presenter is returned right after.
    SignPresenterMembersInjector.setPagePojo(instance, signPagePojoProvider.get());
    return instance;
  }

  /**
   * Forwards the seven providers to the constructor in the same order, holding nothing itself.
   */
  public static SignPresenterFactory create(
      Provider<UserInfoModel> modelProvider,
      Provider<CameraView> cameraViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<SignPagePojo> signPagePojoProvider) {
    return new SignPresenterFactory(
        modelProvider,
        cameraViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoader2Provider,
        appManagerProvider,
        signPagePojoProvider);
  }
}
