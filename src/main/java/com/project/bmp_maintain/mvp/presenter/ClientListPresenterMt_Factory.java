/*
 * Builds ClientListPresenterMt by passing the model and view providers' values to its constructor.
 * It then sets the five remaining fields through ClientListPresenterMembersInjector static calls.
 * Every get() makes a new instance and calls get() on each provider again. create is a static
 * shortcut to the same constructor.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.contract.ClientListDependencies;
import com.project.bmp_maintain.contract.ClientListModel2;
import com.project.bmp_maintain.pojo.state.ClientCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterMt_Factory implements Factory<ClientListPresenterMt> {
  private final Provider<ClientListModel2> clientModelProvider;

  private final Provider<ClientListDependencies> clientViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ClientCache> clientStoreProvider;

  /**
   * Providers are only stored; nothing is resolved until get() is called.
   */
  public ClientListPresenterMt_Factory(	Provider<ClientListModel2> clientModelProvider,	Provider<ClientListDependencies> clientViewProvider,	Provider<RxErrorHandler> errorHandlerProvider,	Provider<Application> applicationProvider,	Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,	Provider<AppManager> appManagerProvider,	Provider<ClientCache> clientStoreProvider) {  
      this.clientModelProvider = clientModelProvider;
      this.clientViewProvider = clientViewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.imageLoaderProvider = imageLoaderProvider;
      this.appManagerProvider = appManagerProvider;
      this.clientStoreProvider = clientStoreProvider;
  }

  @Override
  public ClientListPresenterMt get() {  
    // Field injection follows construction, so none of the injected fields are set while the
    // presenter's constructor runs.
    ClientListPresenterMt instance = new ClientListPresenterMt(clientModelProvider.get(), clientViewProvider.get());
    ClientListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ClientListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ClientListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ClientListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The ClientCache from clientStoreProvider is passed through injectClientListDataSource.
    ClientListPresenterMembersInjector.injectClientListDataSource(instance, clientStoreProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same seven providers in the same order.
   */
  public static ClientListPresenterMt_Factory create(	Provider<ClientListModel2> clientModelProvider,	Provider<ClientListDependencies> clientViewProvider,	Provider<RxErrorHandler> errorHandlerProvider,	Provider<Application> applicationProvider,	Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,	Provider<AppManager> appManagerProvider,	Provider<ClientCache> clientStoreProvider) {
    return new ClientListPresenterMt_Factory(
        clientModelProvider, 
        clientViewProvider, 
        errorHandlerProvider, 
        applicationProvider, 
        imageLoaderProvider, 
        appManagerProvider, 
        clientStoreProvider);
  }
}
