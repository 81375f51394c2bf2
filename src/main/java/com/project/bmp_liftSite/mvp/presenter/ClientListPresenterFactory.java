/*
 * Builds a ClientListPresenterLfs on request. One Provider is held per dependency, and each call
 * to get() constructs the presenter from the model and view, then fills the five other fields
 * through ClientListPresenterMembersInjector's static setters. Every get() asks each provider
 * again, so whether two presenters share an instance depends on how those providers are scoped.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_liftSite.data.ClientListApi;
import com.project.bmp_liftSite.data.DeviceReceiveView;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClientListPresenterFactory implements Factory<ClientListPresenterLfs> {
    /**
     * The providers are only stored here and are first called inside get(), so a dependency is
     * resolved when a presenter is built, not when the factory is made.
     */
    private final Provider<ClientListApi> modelProvider;

    private final Provider<DeviceReceiveView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    private final Provider<List<AL_ClientLgdPojo>> clientListProvider;

    public ClientListPresenterFactory(Provider<ClientListApi> modelProvider, Provider<DeviceReceiveView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<AL_ClientLgdPojo>> clientListProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.clientListProvider = clientListProvider;
    }

    @Override
    public ClientListPresenterLfs get() {

        // Only the model and view reach the constructor. The error handler, application, image
        // loader, app manager and client list are assigned afterwards, so they are still null
        // while the constructor runs.
        ClientListPresenterLfs clientListPresenterLfs = new ClientListPresenterLfs(modelProvider.get(), viewProvider.get());
        ClientListPresenterMembersInjector.injectErrorHandler(clientListPresenterLfs, errorHandlerProvider.get());
        ClientListPresenterMembersInjector.injectApplication(clientListPresenterLfs, applicationProvider.get());
        ClientListPresenterMembersInjector.injectImageLoader(clientListPresenterLfs, imageLoaderProvider.get());
        ClientListPresenterMembersInjector.injectAppManager(clientListPresenterLfs, appManagerProvider.get());
        // The list from clientListProvider is assigned by reference to the presenter's clients
        // field, so the presenter and whoever else holds that list see the same object.
        ClientListPresenterMembersInjector.injectClientList(clientListPresenterLfs, clientListProvider.get());
        return clientListPresenterLfs;
    }

    /**
     * Static counterpart of the constructor. It stores the seven providers without calling any of
     * them, so all the work happens in get().
     */
    public static ClientListPresenterFactory create(Provider<ClientListApi> modelProvider, Provider<DeviceReceiveView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<AL_ClientLgdPojo>> clientListProvider) {
        return new ClientListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, clientListProvider);
    }
}
