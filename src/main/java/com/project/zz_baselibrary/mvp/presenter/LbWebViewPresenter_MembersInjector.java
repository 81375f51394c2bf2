/*
 * Field injector for the web-view presenter. It covers the five annotated fields but not the model
 * and view, which reach the presenter through its constructor. injectMembers resolves each
 * provider once and assigns the values in a fixed order. The static per-field setters let the
 * factory assign values it already holds without creating an injector.
 */
package com.project.zz_baselibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LbWebViewPresenter_MembersInjector implements MembersInjector<LbWebViewPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<Object>> objectsProvider;

  /**
   * Stores providers only; values are fetched on each injectMembers call, so injecting twice pulls
   * new values from each provider.
   */
  public LbWebViewPresenter_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> objectsProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.objectsProvider = objectsProvider;
  }

  public static MembersInjector<LbWebViewPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> objectsProvider) {
    return new LbWebViewPresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, objectsProvider);
  }

  /**
   * Assigns in the same order the factory uses: error handler, application, image loader, app
   * manager, then the object list.
   */
  @Override
  public void injectMembers(LbWebViewPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectObjects(instance, objectsProvider.get());
  }


  /**
   * Each static setter writes a package-private field of the presenter directly, so this class has
   * to live in the presenter's package; passing null simply clears the field.
   */
  public static void injectRxErrorHandler(
      LbWebViewPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(LbWebViewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LbWebViewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LbWebViewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The list is assigned by reference, not copied, so the presenter sees later changes made
   * through that same list.
   */
  public static void injectObjects(LbWebViewPresenter instance, List<Object> objects) {
    instance.objects = objects;
  }
}
