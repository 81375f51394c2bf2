/*
 * Builds a new ReportListPresenter on each get call. The CheckReportApi model and the
 * CheckReportView go to the constructor. Error handler, application, image loader, app manager, a
 * filter list, the report list and a list of CharSequence labels are then set through the static
 * setters of ReportListPresenterMembersInjector. Those setters write fields whose names differ
 * from the setter names, so the presenter, the injector and this factory must change together.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.mvp.view.CheckReportApi;
import com.project.bmp_a_top.mvp.view.CheckReportView;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps only providers, so every get yields a separate presenter.
 */
public final class ReportListPresenterFactory implements Factory<ReportListPresenter> {
  private final Provider<CheckReportApi> modelProvider;

  private final Provider<CheckReportView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The three list providers have different element types (filters, report rows, labels), so
   * passing them in the wrong order to create or the constructor does not compile.
   */
  private final Provider<List<BL_FilterBasePojo>> filtersProvider;

  private final Provider<List<AL_CheckReportListPojo>> checkReportListProvider;

  /**
   * Supplies the labels that injectLabels stores in the presenter's operateMenuNames field.
   */
  private final Provider<List<CharSequence>> labelsProvider;

  public ReportListPresenterFactory(Provider<CheckReportApi> modelProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<BL_FilterBasePojo>> filtersProvider,
      Provider<List<AL_CheckReportListPojo>> checkReportListProvider,
      Provider<List<CharSequence>> labelsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.filtersProvider = filtersProvider;
    this.checkReportListProvider = checkReportListProvider;
    this.labelsProvider = labelsProvider;
  }

  @Override
  public ReportListPresenter get() {
    // The CheckReportView from viewProvider goes to the constructor. Filters, report list
    // and labels are not yet set there.
    ReportListPresenter instance =
        new ReportListPresenter(modelProvider.get(), viewProvider.get());
    // The four shared dependencies come first, then the filters, report list and labels. Each
    // setter writes a single field and reads none, so the order matters only for when each
    // provider is called.
    ReportListPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    ReportListPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    ReportListPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    ReportListPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    ReportListPresenterMembersInjector.injectFilterPojos(instance, filtersProvider.get());
    ReportListPresenterMembersInjector.injectReportList(instance, checkReportListProvider.get());
    ReportListPresenterMembersInjector.injectLabels(instance, labelsProvider.get());
    // A throwing provider stops get before this return, so callers never see a partly wired
    // presenter. Nulls pass through unchecked.
    return instance;
  }

  /**
   * Same as the constructor. A new factory is built on every call, with no caching.
   */
  public static ReportListPresenterFactory create(Provider<CheckReportApi> modelProvider,
      Provider<CheckReportView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<BL_FilterBasePojo>> filtersProvider,
      Provider<List<AL_CheckReportListPojo>> checkReportListProvider,
      Provider<List<CharSequence>> labelsProvider) {
    return new ReportListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filtersProvider, checkReportListProvider, labelsProvider);
  }
}
