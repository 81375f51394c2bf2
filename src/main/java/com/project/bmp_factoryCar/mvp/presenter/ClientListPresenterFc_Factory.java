/*
 * Builds a ClientListPresenterFc each time get() is called, from seven providers kept for the
 * factory's whole lifetime. get() first reads the model and view providers to call the presenter
 * constructor. It then passes the error handler, application, ImageLoader, AppManager and client
 * list values, one call each, to the static setters of ClientListPresenterFc_MembersInjector, and
 * returns the filled presenter. Every get() asks each provider again, so whether two presenters
 * share a dependency depends on how each provider is scoped. create() is a static shortcut to the
 * constructor with the same argument order.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_factoryCar.contract.ClientModel;
import com.project.bmp_factoryCar.contract.ReceiveView;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterFc_Factory implements Factory<ClientListPresenterFc> {
  private final Provider<ClientModel> clientUseCaseProvider;

  private final Provider<ReceiveView> clientViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the client list that injectPojoList writes into the presenter's clientList field.
   */
  private final Provider<List<AL_ClientFcPojo>> pojoListProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public ClientListPresenterFc_Factory(
      Provider<ClientModel> clientUseCaseProvider,
      Provider<ReceiveView> clientViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientFcPojo>> pojoListProvider) {
    this.clientUseCaseProvider = clientUseCaseProvider;
    this.clientViewProvider = clientViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pojoListProvider = pojoListProvider;
  }

  @Override
  public ClientListPresenterFc get() {
    // The constructor runs before any setter, and it receives only the model and view. The other
    // five fields are still unset while it executes, so presenter constructor code must not read
    // them.
    ClientListPresenterFc instance =
        new ClientListPresenterFc(clientUseCaseProvider.get(), clientViewProvider.get());
    ClientListPresenterFc_MembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    ClientListPresenterFc_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    // The ImageLoader value goes through injectUseCase and the AppManager value through injectView. The
    // MembersInjector decides which field each one lands in.
    ClientListPresenterFc_MembersInjector.injectUseCase(instance, imageLoaderProvider.get());
    ClientListPresenterFc_MembersInjector.injectView(instance, appManagerProvider.get());
    ClientListPresenterFc_MembersInjector.injectPojoList(instance, pojoListProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call and caches nothing. A caller that wants a single factory
   * has to keep the returned object.
   */
  public static ClientListPresenterFc_Factory create(
      Provider<ClientModel> clientUseCaseProvider,
      Provider<ReceiveView> clientViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientFcPojo>> pojoListProvider) {
    return new ClientListPresenterFc_Factory(
        clientUseCaseProvider,
        clientViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pojoListProvider);
  }
}
