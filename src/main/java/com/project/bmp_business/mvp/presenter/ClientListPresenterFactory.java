/*
 * Builds a new ClientListPresenter per get() call. A ClientModel and a LoadingStateView feed the
 * constructor. The error handler, Application, image loader and AppManager are then set, and last
 * the client list, all through ClientListPresenterMembersInjector's static setters. Each call asks
 * all seven Providers again, and create only forwards to the constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ClientModel;
import com.project.bmp_business.contract.LoadingStateView;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterFactory implements Factory<ClientListPresenter> {
  /**
   * Only model and view go to the constructor. The remaining five are written as fields
   * afterwards.
   */
  private final Provider<ClientModel> modelProvider;
  private final Provider<LoadingStateView> viewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  /**
   * Supplies the list stored in the presenter's clientList field. Whether it is shared or new per
   * call depends on the Provider.
   */
  private final Provider<List<AL_ClientBasePojo>> clientListProvider;

  public ClientListPresenterFactory(
      Provider<ClientModel> modelProvider,
      Provider<LoadingStateView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<AL_ClientBasePojo>> clientListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.clientListProvider = clientListProvider;
  }

  @Override
  public ClientListPresenter get() {
    // The constructor runs before any setter below, so clientList and the other injected fields
    // are still null inside the presenter's constructor.
    ClientListPresenter instance = new ClientListPresenter(modelProvider.get(), viewProvider.get());
    ClientListPresenterMembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    ClientListPresenterMembersInjector.injectApplication(instance, mApplicationProvider.get());
    ClientListPresenterMembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    ClientListPresenterMembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    // Stores the list reference with no copy, so the presenter and whoever built the list hold the
    // same object.
    ClientListPresenterMembersInjector.injectClients(instance, clientListProvider.get());
    // Created with new on this call, so each get() returns a distinct presenter.
    return instance;
  }

  /**
   * Mirrors the constructor's parameter order. Nothing is validated until get() calls each
   * Provider.
   */
  public static ClientListPresenterFactory create(
      Provider<ClientModel> modelProvider,
      Provider<LoadingStateView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<AL_ClientBasePojo>> clientListProvider) {
    return new ClientListPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, clientListProvider);
  }
}
