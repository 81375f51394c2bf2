/*
 * Assigns injected dependencies directly into an InvoiceListPresenter's fields through static
 * methods, one per field, each overwriting its target with the value passed. The methods share
 * nothing and can be called in any order.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class InvoiceListPresenterInjector implements MembersInjector<InvoiceListPresenter> {

    /**
     * Empty, so it fills no field; callers must use the static methods instead.
     */
    @Override
    public void injectMembers(InvoiceListPresenter instance) {
        // Fields are set through the static inject methods.
    }

    public static void injectAppManager(InvoiceListPresenter invoiceListPresenter, AppManager appManager) {
    invoiceListPresenter.appManager = appManager;
  }

    public static void injectApplication(InvoiceListPresenter invoiceListPresenter, Application application) {
        invoiceListPresenter.application = application;
    }

    public static void injectErrorHandler(InvoiceListPresenter invoiceListPresenter,
                                          RxErrorHandler errorHandler) {
        invoiceListPresenter.errorHandler = errorHandler;
    }

    public static void injectImageLoader(InvoiceListPresenter invoiceListPresenter, ImageLoader imageLoader) {
    invoiceListPresenter.imageLoader = imageLoader;
  }

    public static void injectPagePojo(InvoiceListPresenter invoiceListPresenter,
                                      InvoiceInfoPagePojo pagePojo) {
        // The invoice page object is stored in the invoicePagePojo field.
        invoiceListPresenter.invoicePagePojo = pagePojo;
    }
}
