/*
 * Builds a DeviceDetailPresenterLfs on request. One Provider is held per dependency, and each
 * get() constructs the presenter from the model and view, then assigns the error handler,
 * application, image loader, app manager and page pojo through static injector calls. Every get()
 * queries each provider again, so whether presenters share an instance is decided by the
 * providers' own scoping.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.data.DeviceApi;
import com.project.bmp_liftSite.data.DeviceView;
import com.project.bmp_liftSite.pagePojo.DeviceDetailPagePojoLfs;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceDetailPresenterFactory implements Factory<DeviceDetailPresenterLfs> {
    /**
     * The providers are kept unused until get(), so nothing is resolved when the factory is
     * created.
     */
    private final Provider<DeviceApi> modelProvider;

    private final Provider<DeviceView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    private final Provider<DeviceDetailPagePojoLfs> pagePojoProvider;

    public DeviceDetailPresenterFactory(Provider<DeviceApi> modelProvider, Provider<DeviceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<DeviceDetailPagePojoLfs> pagePojoProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.pagePojoProvider = pagePojoProvider;
    }

    @Override
    public DeviceDetailPresenterLfs get() {

        // The constructor receives only the model and view. The other five dependencies are set
        // after it returns, so the constructor must not read them.
        DeviceDetailPresenterLfs deviceDetailPresenter = new DeviceDetailPresenterLfs(modelProvider.get(), viewProvider.get());
        DeviceDetailPresenterLfs_MembersInjector.injectErrorHandler(deviceDetailPresenter, errorHandlerProvider.get());
        DeviceDetailPresenterLfs_MembersInjector.injectApplication(deviceDetailPresenter, applicationProvider.get());
        DeviceDetailPresenterLfs_MembersInjector.injectImageLoader(deviceDetailPresenter, imageLoaderProvider.get());
        DeviceDetailPresenterLfs_MembersInjector.injectAppManager(deviceDetailPresenter, appManagerProvider.get());
        // The page pojo is injected last; it comes from pagePojoProvider on every get().
        DeviceDetailPresenterLfs_MembersInjector.injectPagePojo(deviceDetailPresenter, pagePojoProvider.get());
        return deviceDetailPresenter;
    }

    /**
     * Static counterpart of the constructor; it only stores the seven providers and calls none of
     * them.
     */
    public static DeviceDetailPresenterFactory create(Provider<DeviceApi> modelProvider, Provider<DeviceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<DeviceDetailPagePojoLfs> pagePojoProvider) {
        return new DeviceDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
    }
}
