/*
 * Assigns five fields of an existing ClientListPresenter through one static setter each.
 * injectMembers reads each Provider once per call, sets clientList first and then the four shared
 * framework fields. ClientListPresenterFactory calls the same setters after construction, so both
 * routes end in the same fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterMembersInjector implements MembersInjector<ClientListPresenter> {
  /**
   * Source for clientList, matching the factory's clientListProvider by type.
   */
  private final Provider<List<AL_ClientBasePojo>> clientsProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ClientListPresenterMembersInjector(Provider<List<AL_ClientBasePojo>> clientsProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.clientsProvider = clientsProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ClientListPresenter instance) {
    // Each line writes its own field, so order affects the result only when a Provider throws,
    // which leaves the earlier fields set.
    injectClients(instance, clientsProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * A null or empty list is stored as is, with no check or copy.
   */
  public static void injectClients(ClientListPresenter instance, List<AL_ClientBasePojo> clients) {
    instance.clientList = clients;
  }

  public static void injectAppManager(ClientListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(ClientListPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes errorHandler directly, so that field must be visible to this package.
   */
  public static void injectErrorHandler(ClientListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(ClientListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
