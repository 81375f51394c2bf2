/*
 * Creates a ClientListPresenterPpi each time Dagger asks this Factory for one. get() takes a model
 * and a view from their providers and passes them to the presenter's constructor. It then fills
 * five more fields through the static setters of ClientListPresenterMembersInjector: error
 * handler, application, image loader, app manager and client list. Every get() builds a new
 * presenter and calls each provider exactly once. Whether those injected objects are shared
 * between presenters depends on how each provider is scoped.
 */
package com.project.bmp_pipeIndustry.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipeIndustry.app.contract.ClientListCommView;
import com.project.bmp_pipeIndustry.app.contract.ClientListModel2;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterFactory implements Factory<ClientListPresenterPpi> {
  /**
   * The providers are stored unresolved and only called inside get(), so building the factory
   * creates none of the presenter's dependencies.
   */
  private final Provider<ClientListModel2> modelProvider;

  private final Provider<ClientListCommView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<AL_ClientGyegdPojo>> clientListProvider;

  public ClientListPresenterFactory(
      Provider<ClientListModel2> modelProvider,
      Provider<ClientListCommView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientGyegdPojo>> clientListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.clientListProvider = clientListProvider;
  }

  /**
   * Static entry point with the same effect as the constructor; nothing is cached, so two calls
   * give two independent factories.
   */
  public static ClientListPresenterFactory create(
      Provider<ClientListModel2> modelProvider,
      Provider<ClientListCommView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientGyegdPojo>> clientListProvider) {
    return new ClientListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, clientListProvider);
  }

  @Override
  public ClientListPresenterPpi get() {
    // The constructor receives only the model and the view. The other fields are set after it
    // returns, so code running inside the presenter's constructor still sees them unset.
    ClientListPresenterPpi instance = new ClientListPresenterPpi(modelProvider.get(), viewProvider.get());
    ClientListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ClientListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ClientListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ClientListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The presenter keeps whatever list instance the provider hands out at this call, not a copy
    // made here.
    ClientListPresenterMembersInjector.injectClientList(instance, clientListProvider.get());
    return instance;
  }
}
