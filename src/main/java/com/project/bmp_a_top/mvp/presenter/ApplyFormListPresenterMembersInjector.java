/*
 * Fills the seven field dependencies of an ApplyFormListPresenter that already exists.
 * injectMembers reads each stored provider once and hands the value to a static setter.
 * ApplyFormListPresenterFactory calls the same setters directly right after constructing the
 * presenter, so the model and view never pass through this class. Each setter assigns a presenter
 * field from another class in the same package, which means those fields cannot be private.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The constructor's parameter order (lists, app manager, application, error handler, image loader,
 * role menus) differs from the factory's, so callers must match it exactly.
 */
public final class ApplyFormListPresenterMembersInjector implements MembersInjector<ApplyFormListPresenter> {
  private final Provider<List<AL_ApplyFormListBean>> applyFormListProvider;
  private final Provider<List<BL_FilterBasePojo>> filterListProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<List<AL_RoleMenuPojo>> roleMenuListProvider;

  public ApplyFormListPresenterMembersInjector(Provider<List<AL_ApplyFormListBean>> applyFormListProvider, Provider<List<BL_FilterBasePojo>> filterListProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<List<AL_RoleMenuPojo>> roleMenuListProvider) {
    this.applyFormListProvider = applyFormListProvider;
    this.filterListProvider = filterListProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.roleMenuListProvider = roleMenuListProvider;
  }

  /**
   * Each call reads all seven providers again and overwrites the fields. Running it twice on one
   * presenter therefore replaces every value with a fresh provider result.
   */
  @Override
  public void injectMembers(ApplyFormListPresenter instance) {
    // The order here starts with the lists and so differs from the factory's order. No setter
    // reads another field, so both orders leave the same state.
    injectApplyFormList(instance, applyFormListProvider.get());
    injectFilterList(instance, filterListProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectRoleMenuList(instance, roleMenuListProvider.get());
  }

  /**
   * The static setters check nothing and return nothing. A null argument simply leaves the field
   * null.
   */
  public static void injectApplyFormList(ApplyFormListPresenter instance, List<AL_ApplyFormListBean> applyFormList) {
    instance.applyFormList = applyFormList;
  }

  public static void injectFilterList(ApplyFormListPresenter instance, List<BL_FilterBasePojo> filterList) {
    instance.filterList = filterList;
  }

  public static void injectMAppManager(ApplyFormListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Setter names carry an M prefix but write the fields application, appManager, rxErrorHandler
   * and imageLoader. The factory calls them by these names, so a rename must be made in both
   * classes.
   */
  public static void injectMApplication(ApplyFormListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectMErrorHandler(ApplyFormListPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectMImageLoader(ApplyFormListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRoleMenuList(ApplyFormListPresenter instance, List<AL_RoleMenuPojo> roleMenuList) {
    instance.roleMenuList = roleMenuList;
  }
}
