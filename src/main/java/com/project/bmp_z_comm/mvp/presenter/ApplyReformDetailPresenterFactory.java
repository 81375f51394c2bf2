/*
 * Creates ApplyReformDetailPresenter instances. get constructs one from an ApplyReformModel and a
 * RefreshView, then hands it to the static inject methods of
 * ApplyReformDetailPresenterMembersInjector. Those calls set the error handler, application, image
 * loader, app manager and an ApplyReformDetailPagePojo. The providers are captured at construction
 * and queried again on each get, and every call returns a newly constructed presenter.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.ApplyReformModel;
import com.project.bmp_z_comm.contract.RefreshView;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyReformDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyReformDetailPresenterFactory implements Factory<ApplyReformDetailPresenter> {
  private final Provider<ApplyReformModel> modelProvider;

  /**
   * This is the view provider, used as the second constructor argument after the model.
   */
  private final Provider<RefreshView> refreshViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoader2Provider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ApplyReformDetailPagePojo> applyReformDetailPagePojoProvider;

  public ApplyReformDetailPresenterFactory(
      Provider<ApplyReformModel> modelProvider,
      Provider<RefreshView> refreshViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyReformDetailPagePojo> applyReformDetailPagePojoProvider) {
    this.modelProvider = modelProvider;
    this.refreshViewProvider = refreshViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoader2Provider = imageLoader2Provider;
    this.appManagerProvider = appManagerProvider;
    this.applyReformDetailPagePojoProvider = applyReformDetailPagePojoProvider;
  }

  @Override
  public ApplyReformDetailPresenter get() {
    // The model is fetched before the view because arguments evaluate left to right. The five
    // values injected below are set only after the constructor returns.
    ApplyReformDetailPresenter instance = new ApplyReformDetailPresenter(modelProvider.get(), refreshViewProvider.get());
    // This factory calls helpers named injectX, not the setX names used by
    // ApplyFormDetailPresenterSscFactory, so a rename on the injector side must be matched here.
    ApplyReformDetailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ApplyReformDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyReformDetailPresenterMembersInjector.injectImageLoader(instance, imageLoader2Provider.get());
    ApplyReformDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The page object goes in last. If its provider throws, the four earlier fields are already
    // set, but the instance is never returned.
    ApplyReformDetailPresenterMembersInjector.injectPagePojo(instance, applyReformDetailPagePojoProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor that takes the same seven providers in the same order.
   */
  public static ApplyReformDetailPresenterFactory create(
      Provider<ApplyReformModel> modelProvider,
      Provider<RefreshView> refreshViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<ApplyReformDetailPagePojo> applyReformDetailPagePojoProvider) {
    return new ApplyReformDetailPresenterFactory(
        modelProvider,
        refreshViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoader2Provider,
        appManagerProvider,
        applyReformDetailPagePojoProvider);
  }
}
