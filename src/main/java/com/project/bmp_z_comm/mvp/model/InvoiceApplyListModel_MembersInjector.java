/*
 * Injects three fields into an existing InvoiceApplyListModel: application, gson and an
 * InvoiceApplyInfoPagePojo held in invoiceApplyInfoPage. injectMembers resolves all three, in that
 * order, from the providers given to its constructor. The static setters take explicit values and
 * are what the model's factory calls.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceApplyListModel_MembersInjector implements MembersInjector<InvoiceApplyListModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;
  /**
   * Provider for the page object; injectMembers calls get() on it once per injected model.
   */
  private final Provider<InvoiceApplyInfoPagePojo> invoiceApplyInfoPageProvider;

  public InvoiceApplyListModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider, Provider<InvoiceApplyInfoPagePojo> invoiceApplyInfoPageProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.invoiceApplyInfoPageProvider = invoiceApplyInfoPageProvider;
  }

  @Override
  public void injectMembers(InvoiceApplyListModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
    injectInvoiceApplyInfoPage(instance, invoiceApplyInfoPageProvider.get());
  }

  public static void injectApplication(InvoiceApplyListModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(InvoiceApplyListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectInvoiceApplyInfoPage(InvoiceApplyListModel instance,
      InvoiceApplyInfoPagePojo invoiceApplyInfoPage) {
    // Direct write with no null check, so the model's field must stay package-visible.
    instance.invoiceApplyInfoPage = invoiceApplyInfoPage;
  }
}
