/*
 * Builds a new InvoiceApplyListPresenter on each get call. The InvoiceModel and InvoiceDetailView
 * providers feed the constructor. The other five feed static setters of
 * InvoiceApplyListPresenterMembersInjector, which get calls one after another on the new instance.
 * create builds the factory from the same seven providers, in the same order as the constructor.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.InvoiceDetailView;
import com.project.bmp_z_comm.contract.InvoiceModel;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceApplyListPresenterFactory
    implements Factory<InvoiceApplyListPresenter> {
  private final Provider<InvoiceModel> firstDependencyProvider;

  private final Provider<InvoiceDetailView> secondDependencyProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the InvoiceApplyInfoPagePojo provider. Its value is passed to
   * injectInvoiceApplyInfoPage, not to a setter named after pagePojo.
   */
  private final Provider<InvoiceApplyInfoPagePojo> pagePojoProvider;

  /**
   * Assigns the seven providers and nothing more; none is called or checked for null until get.
   */
  public InvoiceApplyListPresenterFactory(
      Provider<InvoiceModel> firstDependencyProvider,
      Provider<InvoiceDetailView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<InvoiceApplyInfoPagePojo> pagePojoProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  /**
   * Equivalent to the constructor.
   */
  public static InvoiceApplyListPresenterFactory create(
      Provider<InvoiceModel> firstDependencyProvider,
      Provider<InvoiceDetailView> secondDependencyProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<InvoiceApplyInfoPagePojo> pagePojoProvider) {
    return new InvoiceApplyListPresenterFactory(firstDependencyProvider, secondDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
  }

  /**
   * The constructor runs first, then the four shared setters, then the invoice page pojo. The
   * presenter's own constructor therefore runs with none of those five fields set by this factory.
   * Each call yields a separate presenter and asks every provider once, so three calls mean
   * twenty-one provider calls. A provider that throws ends the call with no presenter returned.
   */
  @Override
  public InvoiceApplyListPresenter get() {
    InvoiceApplyListPresenter instance =new InvoiceApplyListPresenter(
            firstDependencyProvider.get(), secondDependencyProvider.get());
    InvoiceApplyListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InvoiceApplyListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InvoiceApplyListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InvoiceApplyListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    InvoiceApplyListPresenterMembersInjector.injectInvoiceApplyInfoPage(instance, pagePojoProvider.get());
    return instance;
  }
}
