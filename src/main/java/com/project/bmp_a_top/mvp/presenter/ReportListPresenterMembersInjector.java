/*
 * Sets seven field dependencies on a ReportListPresenter that is already built. injectMembers
 * pulls one value from each stored provider and passes it to a public static setter.
 * ReportListPresenterFactory calls the same setters directly after construction. Two setters write
 * fields with other names: the error handler goes to rxErrorHandler and the labels go to
 * operateMenuNames.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportListPresenterMembersInjector implements MembersInjector<ReportListPresenter> {
  private final Provider<List<AL_CheckReportListPojo>> reportListProvider;
  private final Provider<List<BL_FilterBasePojo>> filterPojosProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<List<CharSequence>> labelsProvider;

  /**
   * The parameter order here (report list, filters, app manager, application, error handler, image
   * loader, labels) differs from the factory's, so callers must follow this signature.
   */
  public ReportListPresenterMembersInjector(Provider<List<AL_CheckReportListPojo>> reportListProvider, Provider<List<BL_FilterBasePojo>> filterPojosProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<List<CharSequence>> labelsProvider) {
    this.reportListProvider = reportListProvider;
    this.filterPojosProvider = filterPojosProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.labelsProvider = labelsProvider;
  }

  /**
   * Each call reads all seven providers again and overwrites the fields, so repeated injection
   * replaces every value.
   */
  @Override
  public void injectMembers(ReportListPresenter instance) {
    // The report list comes first here but appears after the filters in the factory. The setters
    // are independent single-field writes, so both orders give the same state.
    injectReportList(instance, reportListProvider.get());
    injectFilterPojos(instance, filterPojosProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectLabels(instance, labelsProvider.get());
  }

  public static void injectReportList(ReportListPresenter instance, List<AL_CheckReportListPojo> reportList) {
    instance.reportList = reportList;
  }

  public static void injectFilterPojos(ReportListPresenter instance, List<BL_FilterBasePojo> filterPojos) {
    instance.filterPojos = filterPojos;
  }

  public static void injectMAppManager(ReportListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectMApplication(ReportListPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The argument is stored in rxErrorHandler. Like every setter here, it checks nothing, so null
   * is kept as is.
   */
  public static void injectMErrorHandler(ReportListPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectMImageLoader(ReportListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The labels list is stored in operateMenuNames. The reference is kept without copying.
   */
  public static void injectLabels(ReportListPresenter instance, List<CharSequence> labels) {
    instance.operateMenuNames = labels;
  }
}
