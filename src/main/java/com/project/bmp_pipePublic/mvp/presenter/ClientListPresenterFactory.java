/*
 * Builds ClientListPresenterPpp objects for Dagger. get() constructs the presenter from the model
 * and view providers and then fills five fields through the static setters of
 * ClientListPresenterPpp_MembersInjector. The client list comes from a provider of
 * List<AL_ClientGyogdPojo>, so the presenter holds whatever list object that provider returns when
 * get() is called. Every call to get() queries every provider anew. create() only forwards to the
 * constructor.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_pipePublic.mvp.contract.ClientListModel2;
import com.project.bmp_pipePublic.mvp.contract.ClientListView;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientListPresenterFactory implements Factory<ClientListPresenterPpp> {
  // Supplies the model passed as the presenter's first constructor argument; the view provider
  // supplies the second.
  private final Provider<ClientListModel2> clientModelProvider;

  private final Provider<ClientListView> clientViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  // Yields the list object stored in the presenter's clientList field; this factory adds no copy
  // of its own.
  private final Provider<List<AL_ClientGyogdPojo>> clientListProvider;

  // Stores the seven providers only; nothing is fetched or validated until get() runs.
  public ClientListPresenterFactory(
      Provider<ClientListModel2> clientModelProvider,
      Provider<ClientListView> clientViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientGyogdPojo>> clientListProvider) {
    this.clientModelProvider = clientModelProvider;
    this.clientViewProvider = clientViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.clientListProvider = clientListProvider;
  }

  @Override
  public ClientListPresenterPpp get() {
    // The presenter must exist before any field can be set, so construction comes before the
    // setter calls.
    ClientListPresenterPpp instance = new ClientListPresenterPpp(clientModelProvider.get(), clientViewProvider.get());
    // The error handler lands in the presenter field named rxErrorHandler, which
    // ClientListPresenterPpp_MembersInjector.injectErrorHandler writes.
    ClientListPresenterPpp_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ClientListPresenterPpp_MembersInjector.injectApplication(instance, applicationProvider.get());
    ClientListPresenterPpp_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The AppManager provider fills the cache field, through injectCache.
    ClientListPresenterPpp_MembersInjector.injectCache(instance, appManagerProvider.get());
    // The setter calls here match those in ClientListPresenterPpp_MembersInjector.injectMembers,
    // so both injection paths leave the same fields set.
    ClientListPresenterPpp_MembersInjector.injectClientList(instance, clientListProvider.get());
    return instance;
  }

  // Forwards the seven providers to the constructor in the same order; two providers of the same
  // type swapped here would compile but wire the wrong value.
  public static ClientListPresenterFactory create(
      Provider<ClientListModel2> clientModelProvider,
      Provider<ClientListView> clientViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientGyogdPojo>> clientListProvider) {
    return new ClientListPresenterFactory(clientModelProvider, clientViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, clientListProvider);
  }
}
