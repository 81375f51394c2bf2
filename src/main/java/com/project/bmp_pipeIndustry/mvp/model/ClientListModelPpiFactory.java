/*
 * Builds ClientListModelPpi instances. create() and the constructor only store three providers, so
 * nothing is fetched until get(). Each get() asks for a repository manager for the constructor,
 * then asks for Gson and Application and writes them into the model through
 * ClientListModelPpiMembersInjector. Every call returns a new model; any reuse must come from a
 * caching wrapper.
 */
package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClientListModelPpiFactory implements Factory<ClientListModelPpi> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ClientListModelPpiFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ClientListModelPpiFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ClientListModelPpiFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The fields are assigned after the constructor returns, so the model's constructor cannot use
     * gson or application. If either provider throws, the half-built instance is discarded.
     */
    @Override
    public ClientListModelPpi get() {
        ClientListModelPpi instance = new ClientListModelPpi(repositoryManagerProvider.get());
        ClientListModelPpiMembersInjector.injectGson(instance, gsonProvider.get());
        ClientListModelPpiMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
