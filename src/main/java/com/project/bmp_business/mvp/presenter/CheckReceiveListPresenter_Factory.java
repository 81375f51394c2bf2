/*
 * Creates CheckReceiveListPresenter instances for Dagger in two stages. get() constructs the
 * presenter from a ReceiveListModel and a SwipeView, then hands six further values to the static
 * setters of CheckReceiveListPresenter_MembersInjector; these include a filter list and an
 * apply-form list. Each list arrives through its own provider, so whether presenters share a list
 * depends on how that provider is bound. The injected fields are unset while the presenter's
 * constructor runs, and create() only wraps the constructor.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ReceiveListModel;
import com.project.bmp_business.contract.SwipeView;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveListPresenter_Factory
    implements Factory<CheckReceiveListPresenter> {
  private final Provider<ReceiveListModel> checkReceiveListModelProvider;

  private final Provider<SwipeView> checkReceiveListRepositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Yields an ImageLoader; get() passes it to injectAppManager, which writes imageLoader.
   */
  private final Provider<ImageLoader> appManagerProvider;

  /**
   * Yields the AppManager; get() passes it to injectCacheManager, which writes appManager.
   */
  private final Provider<AppManager> cacheManagerProvider;

  /**
   * Supplies the List<BL_FilterBasePojo> that injectFilterPojos stores in the presenter's
   * filterList field.
   */
  private final Provider<List<BL_FilterBasePojo>> filterPojosProvider;

  /**
   * Supplies the List<AL_ApplyFormListBean> that injectApplyForms stores in applyFormList.
   */
  private final Provider<List<AL_ApplyFormListBean>> applyFormBeansProvider;

  public CheckReceiveListPresenter_Factory(
      Provider<ReceiveListModel> checkReceiveListModelProvider,
      Provider<SwipeView> checkReceiveListRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<List<BL_FilterBasePojo>> filterPojosProvider,
      Provider<List<AL_ApplyFormListBean>> applyFormBeansProvider) {
    this.checkReceiveListModelProvider = checkReceiveListModelProvider;
    this.checkReceiveListRepositoryProvider = checkReceiveListRepositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.filterPojosProvider = filterPojosProvider;
    this.applyFormBeansProvider = applyFormBeansProvider;
  }

  @Override
  public CheckReceiveListPresenter get() {
    // Each get() builds a fresh presenter and asks every provider once: two calls for the
    // constructor plus six for the setters, eight in all.
    CheckReceiveListPresenter instance =
        new CheckReceiveListPresenter(
            checkReceiveListModelProvider.get(), checkReceiveListRepositoryProvider.get());
    // If a provider throws partway through, the exception leaves get() and the partly filled
    // presenter is dropped, since the presenter is only returned at the end.
    CheckReceiveListPresenter_MembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    CheckReceiveListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CheckReceiveListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    CheckReceiveListPresenter_MembersInjector.injectCacheManager(
        instance, cacheManagerProvider.get());
    CheckReceiveListPresenter_MembersInjector.injectFilterPojos(
        instance, filterPojosProvider.get());
    CheckReceiveListPresenter_MembersInjector.injectApplyForms(
        instance, applyFormBeansProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call without checking its arguments; a null provider surfaces as
   * a NullPointerException from get().
   */
  public static CheckReceiveListPresenter_Factory create(
      Provider<ReceiveListModel> checkReceiveListModelProvider,
      Provider<SwipeView> checkReceiveListRepositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheManagerProvider,
      Provider<List<BL_FilterBasePojo>> filterPojosProvider,
      Provider<List<AL_ApplyFormListBean>> applyFormBeansProvider) {
    return new CheckReceiveListPresenter_Factory(
        checkReceiveListModelProvider,
        checkReceiveListRepositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider,
        cacheManagerProvider,
        filterPojosProvider,
        applyFormBeansProvider);
  }
}
