/*
 * Builds a fully wired ClientListPresenterVps for dagger. Each get() call passes the model and
 * view provider values to the presenter's constructor. It then hands the five remaining provider
 * values to the static setters of ClientListPresenterVpsMembersInjector, so construction always
 * comes before field setup. The instance is returned only after every field has been assigned. The
 * seven providers are held for the factory's lifetime and read afresh on each get(); whether they
 * return shared or new objects is decided by whoever supplies them.
 */
package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_vesselpressure.mvp.view.ClientListModel;
import com.project.bmp_vesselpressure.mvp.view.ClientListView;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterVpsFactory implements Factory<ClientListPresenterVps> {
  private final Provider<ClientListModel> modelProvider;

  private final Provider<ClientListView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list that injectPojoList writes into the presenter's clientList field.
   */
  private final Provider<List<AL_ClientYlrqPojo>> pojoListProvider;

  public ClientListPresenterVpsFactory(
      Provider<ClientListModel> modelProvider,
      Provider<ClientListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientYlrqPojo>> pojoListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pojoListProvider = pojoListProvider;
  }

  @Override
  public ClientListPresenterVps get() {
    // A new presenter is constructed on every call; this factory caches no instance.
    ClientListPresenterVps instance = new ClientListPresenterVps(modelProvider.get(), viewProvider.get());
    // Field setup follows the same order as ClientListPresenterVpsMembersInjector.injectMembers
    // and reuses its static setters, so both paths assign the same fields.
    ClientListPresenterVpsMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ClientListPresenterVpsMembersInjector.injectApplication(instance, applicationProvider.get());
    ClientListPresenterVpsMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ClientListPresenterVpsMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ClientListPresenterVpsMembersInjector.injectPojoList(instance, pojoListProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks, so a null provider is
   * accepted here and only fails when get() reads it.
   */
  public static ClientListPresenterVpsFactory create(
      Provider<ClientListModel> modelProvider,
      Provider<ClientListView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientYlrqPojo>> pojoListProvider) {
    return new ClientListPresenterVpsFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pojoListProvider);
  }
}
