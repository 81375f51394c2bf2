/*
 * Builds InvoiceApplyListModel instances with four dependencies. The constructor takes an
 * IRepositoryManager from contextProvider, then InvoiceApplyListModel_MembersInjector's static
 * setters fill gson, application and the invoiceApplyInfoPage field, in that order. Each get()
 * queries all four providers again and returns a new model.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InvoiceApplyListModel_Factory implements Factory<InvoiceApplyListModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Source of the InvoiceApplyInfoPagePojo stored in the model's invoiceApplyInfoPage field.
   */
  private final Provider<InvoiceApplyInfoPagePojo> pojoProvider;

  public InvoiceApplyListModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<InvoiceApplyInfoPagePojo> pojoProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.pojoProvider = pojoProvider;
  }

  public static InvoiceApplyListModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<InvoiceApplyInfoPagePojo> pojoProvider) {
    return new InvoiceApplyListModel_Factory(contextProvider, gsonProvider, applicationProvider, pojoProvider);
  }

  @Override
  public InvoiceApplyListModel get() {
    InvoiceApplyListModel instance = new InvoiceApplyListModel(contextProvider.get());
    InvoiceApplyListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    InvoiceApplyListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Whether this page object is shared with other models depends on how its provider is bound,
    // not on this factory.
    InvoiceApplyListModel_MembersInjector.injectInvoiceApplyInfoPage(instance, pojoProvider.get());
    return instance;
  }
}
