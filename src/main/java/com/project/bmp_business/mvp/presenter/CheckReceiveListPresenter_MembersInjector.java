/*
 * Injects six fields into an existing CheckReceiveListPresenter. injectMembers reads each stored
 * provider once and passes the value to a static setter, and CheckReceiveListPresenter_Factory
 * reuses those setters right after construction. The setters assign fields directly, so the
 * presenter's applyFormList, filterList, appManager, application, rxErrorHandler and imageLoader
 * fields must remain non-private. Each setter writes a different field, so the call order changes
 * only which provider is asked first.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveListPresenter_MembersInjector
    implements MembersInjector<CheckReceiveListPresenter> {
  /**
   * Its list reaches the presenter's applyFormList field by reference.
   */
  private final Provider<List<AL_ApplyFormListBean>> applyFormBeansProvider;

  private final Provider<List<BL_FilterBasePojo>> filterPojosProvider;

  private final Provider<AppManager> cacheManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<ImageLoader> appManagerProvider;

  public CheckReceiveListPresenter_MembersInjector(Provider<List<AL_ApplyFormListBean>> applyFormBeansProvider, Provider<List<BL_FilterBasePojo>> filterPojosProvider, Provider<AppManager> cacheManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<ImageLoader> appManagerProvider) {
    this.applyFormBeansProvider = applyFormBeansProvider;
    this.filterPojosProvider = filterPojosProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(CheckReceiveListPresenter instance) {
    // No value is checked before assignment; a provider that returns null leaves the matching
    // field null.
    injectApplyForms(instance, applyFormBeansProvider.get());
    injectFilterPojos(instance, filterPojosProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectApplyForms(CheckReceiveListPresenter instance,
      List<AL_ApplyFormListBean> applyFormBeans) {
    instance.applyFormList = applyFormBeans;
  }

  public static void injectFilterPojos(CheckReceiveListPresenter instance,
      List<BL_FilterBasePojo> filterPojos) {
    instance.filterList = filterPojos;
  }

  /**
   * Stores the AppManager in appManager; imageLoader is set separately by injectAppManager.
   */
  public static void injectCacheManager(CheckReceiveListPresenter instance, AppManager cacheManager) {
    instance.appManager = cacheManager;
  }

  public static void injectApplication(CheckReceiveListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(CheckReceiveListPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Writes the presenter's rxErrorHandler field, which CheckReceiveListPresenter_Factory also
    // reaches through this method; renaming that field means changing this line.
    instance.rxErrorHandler = rxErrorHandler;
  }

  /**
   * The ImageLoader passed as appManager ends up in imageLoader.
   */
  public static void injectAppManager(CheckReceiveListPresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }
}
