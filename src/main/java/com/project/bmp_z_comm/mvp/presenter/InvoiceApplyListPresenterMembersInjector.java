/*
 * Sets the five injectable fields of an existing InvoiceApplyListPresenter, taking each value from
 * a provider kept since construction. injectMembers fetches one value per provider on every call,
 * in the order error handler, application, image loader, app manager, invoice apply info page, and
 * hands it to the matching static setter. Those setters use no injector state, so code in this
 * package can also call them on a presenter it built itself.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceApplyListPresenterMembersInjector implements MembersInjector<InvoiceApplyListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  /**
   * Unlike the page providers of the other presenters, this one feeds the presenter field
   * invoiceApplyInfoPage rather than a field called pagePojo. Its setter is named to match.
   */
  private final Provider<InvoiceApplyInfoPagePojo> invoiceApplyInfoPageProvider;

  public InvoiceApplyListPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<InvoiceApplyInfoPagePojo> invoiceApplyInfoPageProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.invoiceApplyInfoPageProvider = invoiceApplyInfoPageProvider;
  }

  /**
   * There are no null checks: whatever a provider yields is stored, and calling this again
   * replaces all five fields.
   */
  @Override
  public void injectMembers(InvoiceApplyListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectInvoiceApplyInfoPage(instance, invoiceApplyInfoPageProvider.get());
  }

  public static void injectErrorHandler(InvoiceApplyListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(InvoiceApplyListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(InvoiceApplyListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(InvoiceApplyListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Assigns the field directly, so it must stay visible to this package.
   */
  public static void injectInvoiceApplyInfoPage(InvoiceApplyListPresenter instance,
      InvoiceApplyInfoPagePojo invoiceApplyInfoPage) {
    instance.invoiceApplyInfoPage = invoiceApplyInfoPage;
  }
}
