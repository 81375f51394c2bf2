/*
 * Creates `ClientListModelVps`. The repository manager is pulled for the constructor, then Gson
 * and Application are set through the members injector's static setters before the instance is
 * returned. The factory stores providers rather than values, so each `get` builds a new model;
 * caching is left to any wrapping provider.
 */
package com.project.bmp_vesselpressure.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClientListModelVpsFactory implements Factory<ClientListModelVps> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Equivalent to the static `create`; both just store the three providers.
     */
    public ClientListModelVpsFactory(
            Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ClientListModelVpsFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ClientListModelVpsFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public ClientListModelVps get() {
        // The constructor must run first because the field setters need an existing instance.
        ClientListModelVps instance = new ClientListModelVps(repositoryManagerProvider.get());
        ClientListModelVpsMembersInjector.injectGson(instance, gsonProvider.get());
        ClientListModelVpsMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
