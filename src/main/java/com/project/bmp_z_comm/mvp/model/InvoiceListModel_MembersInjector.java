package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so gson, application and invoiceInfoPage must stay non-private in
 * InvoiceListModel.
 */
public final class InvoiceListModel_MembersInjector implements MembersInjector<InvoiceListModel> {
  public static void injectApplication(InvoiceListModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(InvoiceListModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Stores the pojo as given, including null.
   */
  public static void injectInvoiceInfoPage(InvoiceListModel instance, InvoiceInfoPagePojo invoiceInfoPage) {
    instance.invoiceInfoPage = invoiceInfoPage;
  }
}
