/*
 * Sets application, gson and invoiceInfoPage on an InvoiceListModel that already exists.
 * injectMembers gets each value, in that order, from the provider supplied at construction. The
 * static setters accept values directly and are the ones the model's factory invokes.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceListModel_MembersInjector implements MembersInjector<InvoiceListModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;
  /**
   * Queried once per injectMembers call for the InvoiceInfoPagePojo to store.
   */
  private final Provider<InvoiceInfoPagePojo> invoiceInfoPageProvider;

  public InvoiceListModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider, Provider<InvoiceInfoPagePojo> invoiceInfoPageProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.invoiceInfoPageProvider = invoiceInfoPageProvider;
  }

  @Override
  public void injectMembers(InvoiceListModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
    injectInvoiceInfoPage(instance, invoiceInfoPageProvider.get());
  }

  public static void injectApplication(InvoiceListModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(InvoiceListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectInvoiceInfoPage(InvoiceListModel instance, InvoiceInfoPagePojo invoiceInfoPage) {
    // Stores the argument as passed, null included, in a field this package can reach.
    instance.invoiceInfoPage = invoiceInfoPage;
  }
}
