/*
 * Builds a fully wired ApplyFormListPresenter whenever get is called. The nine providers given to
 * the constructor or to create are kept in final fields. Each get first pulls the model and the
 * InvoiceSelectView to construct the presenter. It then pulls the seven remaining values and
 * writes them into presenter fields through the static setters of
 * ApplyFormListPresenterMembersInjector. A new field dependency on the presenter therefore needs a
 * provider field here, a parameter in both the constructor and create, and a setter call in get.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.mvp.view.ApplyModel;
import com.project.bmp_a_top.mvp.view.InvoiceSelectView;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers only and keeps no presenter, so every get call returns a newly constructed
 * ApplyFormListPresenter.
 */
public final class ApplyFormListPresenterFactory implements Factory<ApplyFormListPresenter> {
  private final Provider<ApplyModel> modelProvider;

  private final Provider<InvoiceSelectView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The three list providers differ only in element type (filters, apply-form rows, role-menu
   * entries), so passing two of them in the wrong order to create or the constructor fails to
   * compile.
   */
  private final Provider<List<BL_FilterBasePojo>> filtersProvider;

  private final Provider<List<AL_ApplyFormListBean>> applyFormListProvider;

  private final Provider<List<AL_RoleMenuPojo>> roleMenuListProvider;

  public ApplyFormListPresenterFactory(Provider<ApplyModel> modelProvider,
      Provider<InvoiceSelectView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<BL_FilterBasePojo>> filtersProvider,
      Provider<List<AL_ApplyFormListBean>> applyFormListProvider,
      Provider<List<AL_RoleMenuPojo>> roleMenuListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filtersProvider = filtersProvider;
    this.applyFormListProvider = applyFormListProvider;
    this.roleMenuListProvider = roleMenuListProvider;
  }

  /**
   * The presenter is constructed with just the model and view. The seven injected fields still
   * hold their defaults while its constructor runs, so code that needs them cannot run there.
   */
  @Override
  public ApplyFormListPresenter get() {
    ApplyFormListPresenter instance =
        new ApplyFormListPresenter(modelProvider.get(), viewProvider.get());
    // Setters run in this order: error handler, application, image loader, app manager, then the
    // three lists. Each setter writes one field and reads none, so the end state does not depend
    // on this order.
    ApplyFormListPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    ApplyFormListPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    ApplyFormListPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    ApplyFormListPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    ApplyFormListPresenterMembersInjector.injectFilterList(instance, filtersProvider.get());
    ApplyFormListPresenterMembersInjector.injectApplyFormList(instance, applyFormListProvider.get());
    ApplyFormListPresenterMembersInjector.injectRoleMenuList(instance, roleMenuListProvider.get());
    // No null check is made, so a null from any provider is stored as is. If a provider throws,
    // the exception leaves get and the half-wired instance is never returned.
    return instance;
  }

  /**
   * Same as calling the constructor. It builds a new factory on every call and caches nothing.
   */
  public static ApplyFormListPresenterFactory create(Provider<ApplyModel> modelProvider,
      Provider<InvoiceSelectView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<BL_FilterBasePojo>> filtersProvider,
      Provider<List<AL_ApplyFormListBean>> applyFormListProvider,
      Provider<List<AL_RoleMenuPojo>> roleMenuListProvider) {
    return new ApplyFormListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filtersProvider, applyFormListProvider, roleMenuListProvider);
  }
}
