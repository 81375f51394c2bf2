/*
 * Builds a ClientListPresenterLfn for Dagger. get() calls the constructor with the model and view
 * from their providers, then hands the error handler, application, image loader, app manager and a
 * client list to the static setters of ClientListPresenterLfnMembersInjector. Each get() reads
 * every provider again, so whether two presenters share one client list depends on that provider's
 * scoping. create() merely wraps the constructor.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftNormal.contract.ClientListModel2;
import com.project.bmp_liftNormal.contract.ClientListView;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterLfnFactory implements Factory<ClientListPresenterLfn> {
  private final Provider<ClientListModel2> modelProvider;

  private final Provider<ClientListView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list that ends up in the presenter's clients field; the setter stores the list
   * reference it is given.
   */
  private final Provider<List<AL_ClientPojo>> clientListProvider;

  public ClientListPresenterLfnFactory(
      Provider<ClientListModel2> modelProvider,
      Provider<ClientListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientPojo>> clientListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.clientListProvider = clientListProvider;
  }

  @Override
  public ClientListPresenterLfn get() {
    // Construction has to come first because the setters need an instance. Fields filled by the
    // setters are therefore unset during the constructor.
    ClientListPresenterLfn instance =
        new ClientListPresenterLfn(modelProvider.get(), viewProvider.get());
    ClientListPresenterLfnMembersInjector.setRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    ClientListPresenterLfnMembersInjector.setApplication(instance, applicationProvider.get());
    ClientListPresenterLfnMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    ClientListPresenterLfnMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The client list is assigned last. No step in get() depends on the order of these setter
    // calls.
    ClientListPresenterLfnMembersInjector.setClientList(instance, clientListProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards the seven providers unchanged to the constructor.
   */
  public static ClientListPresenterLfnFactory create(
      Provider<ClientListModel2> modelProvider,
      Provider<ClientListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientPojo>> clientListProvider) {
    return new ClientListPresenterLfnFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        clientListProvider);
  }
}
