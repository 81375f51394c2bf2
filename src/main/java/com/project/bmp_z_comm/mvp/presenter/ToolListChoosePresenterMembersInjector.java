/*
 * Assigns five dependencies onto an existing ToolListChoosePresenter. injectMembers takes one
 * value from each provider and routes it through a static setter. ToolListChoosePresenterFactory
 * uses the same setters after constructing a presenter, so both routes write the same fields.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.ToolListChoosePagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ToolListChoosePresenterMembersInjector implements MembersInjector<ToolListChoosePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  /**
   * The page-object provider; in this class it is read only inside injectMembers.
   */
  private final Provider<ToolListChoosePagePojo> toolListChoosePagePojoProvider;

  public ToolListChoosePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<ToolListChoosePagePojo> toolListChoosePagePojoProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.toolListChoosePagePojoProvider = toolListChoosePagePojoProvider;
  }

  @Override
  public void injectMembers(ToolListChoosePresenter instance) {
    // The order is fixed: error handler, application, image loader, app manager, then page object.
    // A provider that throws leaves the later fields unassigned.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
    setPagePojo(instance, toolListChoosePagePojoProvider.get());
  }

    /**
     * The target field is rxErrorHandler, which must stay accessible from this package for the
     * direct write to compile.
     */
    public static void setErrorHandler(ToolListChoosePresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void setApplication(ToolListChoosePresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(ToolListChoosePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ToolListChoosePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Assigns the reference into the field of the same name, so the presenter holds the very
     * object passed in.
     */
    public static void setPagePojo(ToolListChoosePresenter instance, ToolListChoosePagePojo toolListChoosePagePojo) {
        instance.toolListChoosePagePojo = toolListChoosePagePojo;
    }
}
