package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;

import dagger.MembersInjector;

/**
 * Writes fields directly, so gson, application and invoiceApplyInfoPage must all stay non-private
 * in InvoiceApplyListModel.
 */
public final class InvoiceApplyListModel_MembersInjector implements MembersInjector<InvoiceApplyListModel> {
  public static void injectApplication(InvoiceApplyListModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(InvoiceApplyListModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Stores the given pojo with no null check.
   */
  public static void injectInvoiceApplyInfoPage(InvoiceApplyListModel instance,
      InvoiceApplyInfoPagePojo invoiceApplyInfoPage) {
    instance.invoiceApplyInfoPage = invoiceApplyInfoPage;
  }
}
