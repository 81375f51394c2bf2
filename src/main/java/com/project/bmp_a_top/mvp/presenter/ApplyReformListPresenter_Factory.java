/*
 * Builds ApplyReformListPresenter objects from nine providers. The constructor and create() only
 * store the providers, and nothing is resolved until get() runs. Each get() asks the model and
 * view providers for the constructor arguments. It then asks the other seven providers and writes
 * each value into the new presenter through a static method of
 * ApplyReformListPresenter_MembersInjector. Those seven fields are written only after the
 * constructor returns, so code in the presenter's constructor never sees values from this factory.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.project.bmp_a_top.mvp.view.ApplyReformModel;
import com.project.bmp_a_top.mvp.view.ApplyReformSelectView;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyReformListPresenter_Factory implements Factory<ApplyReformListPresenter> {
  /**
   * None of these providers is called when the factory is built; each get() calls every one of the
   * nine exactly once.
   */
  private final Provider<ApplyReformModel> applyReformModelProvider;
  private final Provider<ApplyReformSelectView> applyReformViewProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * The filter list and apply list providers are both Lists, but their element types differ, so
   * they are separate provider types and cannot be swapped.
   */
  private final Provider<List<BL_FilterBasePojo>> filterListProvider;
  private final Provider<List<ApplyReformListApplyPojo>> applyListProvider;
  private final Provider<ApplyReformNumPojo> numPojoProvider;

  /**
   * The parameter order is model, view, error handler, application, image loader, app manager,
   * filters, num pojo, apply list, which is not the field order. create() and its callers rely on
   * this order. Every provider type differs, so a swapped argument fails to compile.
   */
  public ApplyReformListPresenter_Factory(Provider<ApplyReformModel> applyReformModelProvider, Provider<ApplyReformSelectView> applyReformViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<List<BL_FilterBasePojo>> filterListProvider, Provider<ApplyReformNumPojo> numPojoProvider, Provider<List<ApplyReformListApplyPojo>> applyListProvider) {
    this.applyReformModelProvider = applyReformModelProvider;
    this.applyReformViewProvider = applyReformViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filterListProvider = filterListProvider;
    this.numPojoProvider = numPojoProvider;
    this.applyListProvider = applyListProvider;
  }

  /**
   * Forwards its nine arguments, in the same order, to the constructor and resolves no provider.
   */
  public static ApplyReformListPresenter_Factory create(Provider<ApplyReformModel> applyReformModelProvider, Provider<ApplyReformSelectView> applyReformViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<List<BL_FilterBasePojo>> filterListProvider, Provider<ApplyReformNumPojo> numPojoProvider, Provider<List<ApplyReformListApplyPojo>> applyListProvider) {
    return new ApplyReformListPresenter_Factory(applyReformModelProvider, applyReformViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterListProvider, numPojoProvider, applyListProvider);
  }

  @Override
  public ApplyReformListPresenter get() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider. Only these two values reach the constructor; the rest are set afterwards.
    ApplyReformListPresenter instance = new ApplyReformListPresenter(applyReformModelProvider.get(), applyReformViewProvider.get());
    // Each inject call stores the provider's value straight into a presenter field with no null
    // check, so a null from a provider ends up in the field. All seven writes finish before the
    // instance is returned.
    ApplyReformListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ApplyReformListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyReformListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyReformListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    ApplyReformListPresenter_MembersInjector.injectFilters(instance, filterListProvider.get());
    ApplyReformListPresenter_MembersInjector.injectNumPojo(instance, numPojoProvider.get());
    // The apply list provider is asked last, after the num pojo, although its field is declared
    // before the num pojo field.
    ApplyReformListPresenter_MembersInjector.injectApplyPojos(instance, applyListProvider.get());
    // The factory caches nothing, so two calls to get() give two distinct presenters.
    return instance;
  }
}
