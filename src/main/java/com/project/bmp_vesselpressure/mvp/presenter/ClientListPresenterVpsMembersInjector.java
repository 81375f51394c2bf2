/*
 * Fills the non-constructor fields of an already built ClientListPresenterVps. injectMembers reads
 * each of the five held providers once and passes the values to static setters, which write
 * straight into the presenter's fields. ClientListPresenterVpsFactory calls those same setters
 * right after constructing a presenter. Because the setters assign the fields from another class,
 * those presenter fields must stay visible within this package.
 */
package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterVpsMembersInjector implements MembersInjector<ClientListPresenterVps> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<AL_ClientYlrqPojo>> pojoListProvider;

  public ClientListPresenterVpsMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<AL_ClientYlrqPojo>> pojoListProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pojoListProvider = pojoListProvider;
  }

  @Override
  public void injectMembers(ClientListPresenterVps instance) {
    // Assignment order is error handler, application, image loader, app manager, then list. Each
    // setter only assigns, so no step reads a value set by an earlier one.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectPojoList(instance, pojoListProvider.get());
  }

  /**
   * Stores the handler as given, null included; no argument is validated here.
   */
  public static void injectErrorHandler(ClientListPresenterVps instance,
      RxErrorHandler handler) {
    instance.mErrorHandler = handler;
  }

  public static void injectApplication(ClientListPresenterVps instance,
      Application appLication) {
    instance.mApplication = appLication;
  }

  public static void injectImageLoader(ClientListPresenterVps instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ClientListPresenterVps instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }

  /**
   * Assigns the presenter's clientList field. The same list object is stored, not a copy, so later
   * changes to that list are visible through the presenter.
   */
  public static void injectPojoList(ClientListPresenterVps instance,
      List<AL_ClientYlrqPojo> pojoList) {
    instance.clientList = pojoList;
  }
}
