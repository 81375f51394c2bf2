/*
 * Creates an OpexListPresenter on each get call. The OpexListModel2 model and the SelectableView
 * are constructor arguments. Error handler, application, image loader, app manager and the opex
 * list are then assigned through the static setters of OpexListPresenterMembersInjector. Changing
 * the presenter's field dependencies therefore means editing the provider fields, the constructor,
 * create and get here, together with the injector.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_a_top.mvp.view.OpexListModel2;
import com.project.bmp_a_top.mvp.view.SelectableView;
import com.project.zz_applibrary.pojo.AL_OpexPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No presenter is retained. Each get constructs a new one.
 */
public final class OpexListPresenterFactory implements Factory<OpexListPresenter> {
  private final Provider<OpexListModel2> modelProvider;

  private final Provider<SelectableView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list that injectOpexList stores in the presenter's opexList field.
   */
  private final Provider<List<AL_OpexPojo>> opexListProvider;

  public OpexListPresenterFactory(Provider<OpexListModel2> modelProvider,
      Provider<SelectableView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_OpexPojo>> opexListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.opexListProvider = opexListProvider;
  }

  @Override
  public OpexListPresenter get() {
    // The SelectableView from viewProvider is the constructor's second argument. The
    // injected fields below are not yet set when the constructor runs.
    OpexListPresenter instance =
        new OpexListPresenter(modelProvider.get(), viewProvider.get());
    // The four shared dependencies are set before the list. No setter reads another field, so this
    // order only fixes the sequence of provider calls.
    OpexListPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    OpexListPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    OpexListPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    OpexListPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    OpexListPresenterMembersInjector.injectOpexList(instance, opexListProvider.get());
    // An exception from any provider propagates out of get, and the instance is not returned. Null
    // provider results are stored unchecked.
    return instance;
  }

  /**
   * Same effect as the constructor. Every call yields a new factory.
   */
  public static OpexListPresenterFactory create(Provider<OpexListModel2> modelProvider,
      Provider<SelectableView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<AL_OpexPojo>> opexListProvider) {
    return new OpexListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, opexListProvider);
  }
}
