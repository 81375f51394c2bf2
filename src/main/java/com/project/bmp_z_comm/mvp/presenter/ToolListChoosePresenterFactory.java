/*
 * Supplies ToolListChoosePresenter instances built from a ToolBoxModel and a ReformView. The error
 * handler, application, image loader, app manager and a ToolListChoosePagePojo are assigned
 * afterwards through the static setters of ToolListChoosePresenterMembersInjector. Seven providers
 * are captured at construction, and every get call reads each once and returns a new presenter.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.ReformView;
import com.project.bmp_z_comm.contract.ToolBoxModel;
import com.project.bmp_z_comm.pojo.pagePojo.ToolListChoosePagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ToolListChoosePresenterFactory implements Factory<ToolListChoosePresenter> {
  /**
   * The model provider and the view provider below are the two constructor arguments, used in that
   * order.
   */
  private final Provider<ToolBoxModel> modelProvider;

  private final Provider<ReformView> registerViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoader2Provider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Source of the page object, which is set as the final field.
   */
  private final Provider<ToolListChoosePagePojo> toolListChoosePagePojoProvider;

  public ToolListChoosePresenterFactory(
      Provider<ToolBoxModel> modelProvider,
      Provider<ReformView> registerViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<ToolListChoosePagePojo> toolListChoosePagePojoProvider) {
    this.modelProvider = modelProvider;
    this.registerViewProvider = registerViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoader2Provider = imageLoader2Provider;
    this.appManagerProvider = appManagerProvider;
    this.toolListChoosePagePojoProvider = toolListChoosePagePojoProvider;
  }

  @Override
  public ToolListChoosePresenter get() {
    // The model is fetched before the view. The presenter constructor runs with none of the five
    // later fields set by this factory.
    ToolListChoosePresenter instance = new ToolListChoosePresenter(modelProvider.get(), registerViewProvider.get());
    // The setters are called directly instead of through injectMembers, so no injector object is
    // created for each presenter.
    ToolListChoosePresenterMembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
    ToolListChoosePresenterMembersInjector.setApplication(instance, applicationProvider.get());
    ToolListChoosePresenterMembersInjector.setImageLoader(instance, imageLoader2Provider.get());
    ToolListChoosePresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // If this provider throws, get propagates the exception and the partly filled presenter is
    // never returned.
    ToolListChoosePresenterMembersInjector.setPagePojo(instance, toolListChoosePagePojoProvider.get());
    return instance;
  }

  /**
   * Forwards the seven providers unchanged, in constructor order.
   */
  public static ToolListChoosePresenterFactory create(
      Provider<ToolBoxModel> modelProvider,
      Provider<ReformView> registerViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoader2Provider,
      Provider<AppManager> appManagerProvider,
      Provider<ToolListChoosePagePojo> toolListChoosePagePojoProvider) {
    return new ToolListChoosePresenterFactory(
        modelProvider,
        registerViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoader2Provider,
        appManagerProvider,
        toolListChoosePagePojoProvider);
  }
}
