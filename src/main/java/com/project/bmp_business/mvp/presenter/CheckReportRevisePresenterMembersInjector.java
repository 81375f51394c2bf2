/*
 * Fills six fields of a CheckReportRevisePresenter that already exists, from six Provider sources
 * held for this object's whole life. injectMembers asks every Provider for a value on each call
 * and passes it to one static setter per field. Other code in this package can also call the
 * setters on their own. Each setter assigns the field directly, so none of the presenter's target
 * fields can be private.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReportRevisePresenterMembersInjector implements MembersInjector<CheckReportRevisePresenter> {
  /**
   * Source for the reportList field. Whether each get() yields the same list or a new one depends
   * on the Provider, not on this class.
   */
  private final Provider<List<AL_CheckReportListPojo>> reportsProvider;

  /**
   * Source for the filterList field. It has the same list type shape as reportsProvider but a
   * different element type.
   */
  private final Provider<List<BL_FilterBasePojo>> filtersProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the six Providers and asks none of them for a value, so a bad Provider shows up
   * later, at injectMembers.
   */
  public CheckReportRevisePresenterMembersInjector(Provider<List<AL_CheckReportListPojo>> reportsProvider, Provider<List<BL_FilterBasePojo>> filtersProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.reportsProvider = reportsProvider;
    this.filtersProvider = filtersProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CheckReportRevisePresenter instance) {
    // Each of the six lines writes a distinct field, so their order does not change the end state.
    // If a Provider throws partway, the fields set before it keep their new values and the rest
    // keep their old ones.
    injectReports(instance, reportsProvider.get());
    injectFilters(instance, filtersProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Stores the list reference as given, with no copy. Changes made to the list through either
   * holder are therefore visible to both.
   */
  public static void injectReports(CheckReportRevisePresenter instance, List<AL_CheckReportListPojo> reports) {
    instance.reportList = reports;
  }

  /**
   * Null is stored as is, because nothing here checks the argument.
   */
  public static void injectFilters(CheckReportRevisePresenter instance, List<BL_FilterBasePojo> filters) {
    instance.filterList = filters;
  }

  public static void injectAppManager(CheckReportRevisePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckReportRevisePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(CheckReportRevisePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(CheckReportRevisePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
