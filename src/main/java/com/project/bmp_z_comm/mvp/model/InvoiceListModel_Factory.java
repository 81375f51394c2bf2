/*
 * Produces InvoiceListModel objects. get() constructs one with the IRepositoryManager from
 * contextProvider, then uses InvoiceListModel_MembersInjector's static setters to assign gson,
 * application and an InvoiceInfoPagePojo to invoiceInfoPage, in that order. All four providers are
 * stored at construction and queried on each call, so every get() returns a fresh model.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InvoiceListModel_Factory implements Factory<InvoiceListModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the InvoiceInfoPagePojo that lands in the model's invoiceInfoPage field.
   */
  private final Provider<InvoiceInfoPagePojo> pojoProvider;

  public InvoiceListModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<InvoiceInfoPagePojo> pojoProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.pojoProvider = pojoProvider;
  }

  public static InvoiceListModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<InvoiceInfoPagePojo> pojoProvider) {
    return new InvoiceListModel_Factory(contextProvider, gsonProvider, applicationProvider, pojoProvider);
  }

  @Override
  public InvoiceListModel get() {
    // The three injected fields are still null here; the model is ready for use only after the
    // setters below run.
    InvoiceListModel instance = new InvoiceListModel(contextProvider.get());
    InvoiceListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    InvoiceListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    InvoiceListModel_MembersInjector.injectInvoiceInfoPage(instance, pojoProvider.get());
    return instance;
  }
}
