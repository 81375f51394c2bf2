/*
 * Sets the five field dependencies of an already built ClientListPresenterPpp. injectMembers pulls
 * one value from each provider and passes it to a static setter that assigns a single presenter
 * field. ClientListPresenterFactory calls the same static setters after construction, so both
 * paths fill the same fields. Two field names differ from their setters: the error handler goes to
 * rxErrorHandler and the AppManager goes to cache.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientListPresenterPpp_MembersInjector implements MembersInjector<ClientListPresenterPpp> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  // Provides the list assigned to the presenter's clientList field; the setter stores the
  // reference it is given.
  private final Provider<List<AL_ClientGyogdPojo>> clientListProvider;

  public ClientListPresenterPpp_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_ClientGyogdPojo>> clientListProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.clientListProvider = clientListProvider;
  }

  // Each provider is asked once per call, so a repeated call overwrites every field with fresh
  // provider results.
  @Override
  public void injectMembers(ClientListPresenterPpp instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // Passes the AppManager value through injectCache, which stores it in the presenter's cache
    // field.
    injectCache(instance, appManagerProvider.get());
    injectClientList(instance, clientListProvider.get());
  }

  // No null check is made by any setter; a null from a provider is stored unchanged.
  public static void injectErrorHandler(ClientListPresenterPpp instance,
      RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(ClientListPresenterPpp instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ClientListPresenterPpp instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCache(ClientListPresenterPpp instance, AppManager cache) {
    instance.cache = cache;
  }

  // Assigns the list reference directly, so later changes made to that list through another
  // reference are also seen by the presenter.
  public static void injectClientList(ClientListPresenterPpp instance,
      List<AL_ClientGyogdPojo> clientList) {
    instance.clientList = clientList;
  }
}
