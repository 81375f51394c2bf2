/*
 * Supplies Dagger with new CheckReportRevisePresenter objects. get builds the presenter from the
 * CorrectReportModel and ApprovalRecordView providers. It then resolves the error handler,
 * application, image loader, app manager and two lists, and writes each into the instance through
 * static helpers of CheckReportRevisePresenterMembersInjector. The two list providers carry filter
 * entries and check report entries, the only dependencies beyond the set shared with the other
 * presenters here.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_business.contract.ApprovalRecordView;
import com.project.bmp_business.contract.CorrectReportModel;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReportRevisePresenterFactory implements Factory<CheckReportRevisePresenter> {
  private final Provider<CorrectReportModel> modelProvider;

  private final Provider<ApprovalRecordView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Dagger matches bindings by exact type. The component must therefore bind
   * List<BL_FilterBasePojo> itself; an ArrayList binding or a list of another element type does
   * not satisfy this provider.
   */
  private final Provider<List<BL_FilterBasePojo>> filterPojosProvider;

  /**
   * The same exact-type rule applies to the report list. It and the filter list are separate keys
   * because their element types differ.
   */
  private final Provider<List<AL_CheckReportListPojo>> checkReportListProvider;

  public CheckReportRevisePresenterFactory(
      Provider<CorrectReportModel> modelProvider,
      Provider<ApprovalRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<BL_FilterBasePojo>> filterPojosProvider,
      Provider<List<AL_CheckReportListPojo>> checkReportListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filterPojosProvider = filterPojosProvider;
    this.checkReportListProvider = checkReportListProvider;
  }

  @Override
  public CheckReportRevisePresenter get() {
    // The presenter is constructed first and filled afterwards, so the six injected values are
    // absent during its constructor.
    CheckReportRevisePresenter instance = new CheckReportRevisePresenter(modelProvider.get(), viewProvider.get());
    CheckReportRevisePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CheckReportRevisePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CheckReportRevisePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CheckReportRevisePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Whatever list objects the providers return are handed over unchanged. Whether other holders
    // share the same list depends on how the component binds it, not on this factory.
    CheckReportRevisePresenterMembersInjector.injectFilters(instance, filterPojosProvider.get());
    CheckReportRevisePresenterMembersInjector.injectReports(instance, checkReportListProvider.get());
    return instance;
  }

  /**
   * Forwards all eight providers, in constructor order, to a new factory.
   */
  public static CheckReportRevisePresenterFactory create(
      Provider<CorrectReportModel> modelProvider,
      Provider<ApprovalRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<BL_FilterBasePojo>> filterPojosProvider,
      Provider<List<AL_CheckReportListPojo>> checkReportListProvider) {
    return new CheckReportRevisePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterPojosProvider, checkReportListProvider);
  }
}
