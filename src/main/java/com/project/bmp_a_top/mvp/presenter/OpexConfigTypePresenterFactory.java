/*
 * Creates an OpexConfigTypePresenter on each get call from seven stored providers. The model and
 * the TimedStatusView go to the constructor. The error handler, application, image loader, app
 * manager and config list are then written into fields through the static setters of
 * OpexConfigTypePresenterMembersInjector. This factory and that injector therefore share the
 * setter names and must change together when the presenter gains or loses a field dependency.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.mvp.view.OpexConfigModel;
import com.project.bmp_a_top.mvp.view.TimedStatusView;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps no presenter between calls. Every get returns a distinct OpexConfigTypePresenter.
 */
public final class OpexConfigTypePresenterFactory implements Factory<OpexConfigTypePresenter> {
  private final Provider<OpexConfigModel> modelProvider;

  private final Provider<TimedStatusView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list that injectOpexConfigList stores in the presenter's configPojos field.
   */
  private final Provider<List<AL_OpexConfigPojo>> opexConfigListProvider;

  public OpexConfigTypePresenterFactory(Provider<OpexConfigModel> modelProvider,
      Provider<TimedStatusView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_OpexConfigPojo>> opexConfigListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.opexConfigListProvider = opexConfigListProvider;
  }

  @Override
  public OpexConfigTypePresenter get() {
    // The model and the TimedStatusView from viewProvider are the only constructor
    // arguments. Every field injected below is still unassigned while the constructor runs.
    OpexConfigTypePresenter instance =
        new OpexConfigTypePresenter(modelProvider.get(), viewProvider.get());
    // The four shared dependencies are set first and the config list last. Each setter writes a
    // single field, so the order only affects when each provider is called.
    OpexConfigTypePresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    OpexConfigTypePresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    OpexConfigTypePresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    OpexConfigTypePresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    OpexConfigTypePresenterMembersInjector.injectOpexConfigList(instance, opexConfigListProvider.get());
    // A provider that throws ends get before this return, so callers never receive a partly filled
    // presenter. A null from a provider is stored unchecked.
    return instance;
  }

  /**
   * Equivalent to the constructor and returns a new factory each time.
   */
  public static OpexConfigTypePresenterFactory create(Provider<OpexConfigModel> modelProvider,
      Provider<TimedStatusView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_OpexConfigPojo>> opexConfigListProvider) {
    return new OpexConfigTypePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, opexConfigListProvider);
  }
}
