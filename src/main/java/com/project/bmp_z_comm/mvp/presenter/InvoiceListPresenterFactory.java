/*
 * Produces a fully prepared InvoiceListPresenter each time get() is called. The presenter is
 * constructed from the InvoiceModel2 and InvoiceSearchView providers. Five more fields are then
 * filled through the static setters of InvoiceListPresenterInjector before the instance is
 * returned. Every get() constructs a new presenter and asks all seven providers for values again.
 * create is a static shortcut to the constructor with identical argument order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.InvoiceModel2;
import com.project.bmp_z_comm.contract.InvoiceSearchView;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceListPresenterFactory implements Factory<InvoiceListPresenter> {
  /**
   * First constructor argument of the presenter. It and secondModelProvider are the only two
   * dependencies passed through the constructor rather than set as fields afterwards.
   */
  private final Provider<InvoiceModel2> firstModelProvider;

  private final Provider<InvoiceSearchView> secondModelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<InvoiceInfoPagePojo> pagePojoProvider;

  public InvoiceListPresenterFactory(
      Provider<InvoiceModel2> firstModelProvider,
      Provider<InvoiceSearchView> secondModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<InvoiceInfoPagePojo> pagePojoProvider) {
    this.firstModelProvider = firstModelProvider;
    this.secondModelProvider = secondModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public InvoiceListPresenter get() {
    // The instance must exist before any setter can write to it, so construction comes first. The
    // two model values are fetched first then second, matching the constructor's parameters.
    InvoiceListPresenter instance = new InvoiceListPresenter(firstModelProvider.get(), secondModelProvider.get());
    InvoiceListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InvoiceListPresenterInjector.injectApplication(instance, applicationProvider.get());
    InvoiceListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InvoiceListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The page pojo is the last field set, so code inside the presenter constructor would still
    // see it unset.
    InvoiceListPresenterInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  public static InvoiceListPresenterFactory create(
      Provider<InvoiceModel2> firstModelProvider,
      Provider<InvoiceSearchView> secondModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<InvoiceInfoPagePojo> pagePojoProvider) {
    return new InvoiceListPresenterFactory(firstModelProvider, secondModelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }
}
