/*
 * Builds a fully populated ApplyFormDetailPresenterSsc each time the Dagger graph asks for one.
 * get passes a model and a BusyStateView to the presenter constructor, then fills five more fields
 * through the static setters of ApplyFormDetailPresenterSscMembersInjector, so both classes must
 * agree on which fields exist. The seven providers are stored once at construction and read again
 * on every get call, and each call builds a new presenter object.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.ApplyFormDetailModel2;
import com.project.bmp_z_comm.contract.BusyStateView;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoSsc;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFormDetailPresenterSscFactory implements Factory<ApplyFormDetailPresenterSsc> {
  /**
   * The first two providers feed the presenter constructor, model first and view second; the other
   * five feed setters after construction.
   */
  private final Provider<ApplyFormDetailModel2> modelProvider;

  private final Provider<BusyStateView> registerViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoader2Provider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ApplyFormDetailPagePojoSsc> applyFormDetailPagePojoSscProvider;

  public ApplyFormDetailPresenterSscFactory(
      Provider<ApplyFormDetailModel2> modelProvider,
      Provider<BusyStateView> registerViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyFormDetailPagePojoSsc> applyFormDetailPagePojoSscProvider) {
    this.modelProvider = modelProvider;
    this.registerViewProvider = registerViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoader2Provider = imageLoader2Provider;
    this.appManagerProvider = appManagerProvider;
    this.applyFormDetailPagePojoSscProvider = applyFormDetailPagePojoSscProvider;
  }

  @Override
  public ApplyFormDetailPresenterSsc get() {
    // Java evaluates arguments left to right, so the model is fetched before the view. The five
    // fields set below are not yet assigned by this factory while the constructor runs, so
    // constructor code cannot rely on them.
    ApplyFormDetailPresenterSsc instance = new ApplyFormDetailPresenterSsc(modelProvider.get(), registerViewProvider.get());
    // Each setter writes one field directly. If any provider.get() throws, the exception leaves
    // get and the half-filled instance is never returned.
    ApplyFormDetailPresenterSscMembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
    ApplyFormDetailPresenterSscMembersInjector.setApplication(instance, applicationProvider.get());
    ApplyFormDetailPresenterSscMembersInjector.setImageLoader(instance, imageLoader2Provider.get());
    ApplyFormDetailPresenterSscMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The page object lands in the presenter's detailPagePojo field and is the last value set
    // before return.
    ApplyFormDetailPresenterSscMembersInjector.setPagePojo(instance, applyFormDetailPagePojoSscProvider.get());
    return instance;
  }

  /**
   * Takes the seven providers in the same order as the constructor and only forwards them, keeping
   * no state of its own.
   */
  public static ApplyFormDetailPresenterSscFactory create(
      Provider<ApplyFormDetailModel2> modelProvider,
      Provider<BusyStateView> registerViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyFormDetailPagePojoSsc> applyFormDetailPagePojoSscProvider) {
    return new ApplyFormDetailPresenterSscFactory(
        modelProvider,
        registerViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoader2Provider,
        appManagerProvider,
        applyFormDetailPagePojoSscProvider);
  }
}
