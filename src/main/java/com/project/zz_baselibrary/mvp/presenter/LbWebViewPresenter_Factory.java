/*
 * Dagger factory for the web-view presenter. get() first builds the presenter from the model and
 * view providers. It then hands each of the five field dependencies to the matching static setter
 * of the presenter's members injector, in the order error handler, application, image loader, app
 * manager, object list. The providers are only stored until get() is called.
 */
package com.project.zz_baselibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.zz_baselibrary.contract.LbBaseContract;
import com.project.zz_baselibrary.contract.LbWebViewView;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LbWebViewPresenter_Factory implements Factory<LbWebViewPresenter> {
  private final Provider<LbBaseContract> modelProvider;

  private final Provider<LbWebViewView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<Object>> objectsProvider;

  /**
   * Only stores the seven providers; none of them is queried here.
   */
  public LbWebViewPresenter_Factory(
      Provider<LbBaseContract> modelProvider,
      Provider<LbWebViewView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> objectsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.objectsProvider = objectsProvider;
  }

  /**
   * Each call returns a new presenter and queries every provider once. The model and view go
   * through the constructor because it takes them. The other five are fields set after
   * construction, so they are still null while the base constructor runs.
   */
  @Override
  public LbWebViewPresenter get() {
    LbWebViewPresenter instance = new LbWebViewPresenter(modelProvider.get(), viewProvider.get());
    LbWebViewPresenter_MembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    LbWebViewPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    LbWebViewPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LbWebViewPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The object list is the last field set, assigned exactly as the provider returns it.
    LbWebViewPresenter_MembersInjector.injectObjects(instance, objectsProvider.get());
    return instance;
  }

  /**
   * Static shortcut that forwards all seven providers to the constructor unchanged.
   */
  public static LbWebViewPresenter_Factory create(
      Provider<LbBaseContract> modelProvider,
      Provider<LbWebViewView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> objectsProvider) {
    return new LbWebViewPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, objectsProvider);
  }
}
