/*
 * Builds DeviceDetailModelPpi instances. The constructor and create() only keep the three
 * providers. Each get() builds a new model from the repository manager, then writes Gson and
 * Application into its fields through DeviceDetailModelPpiMembersInjector. No instance is cached
 * here.
 */
package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceDetailModelPpiFactory implements Factory<DeviceDetailModelPpi> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public DeviceDetailModelPpiFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static DeviceDetailModelPpiFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new DeviceDetailModelPpiFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Field injection happens after construction, so the model's constructor cannot read gson or
     * application. The providers are called in order: repository manager, Gson, then Application.
     */
    @Override
    public DeviceDetailModelPpi get() {
        DeviceDetailModelPpi instance = new DeviceDetailModelPpi(repositoryManagerProvider.get());
        DeviceDetailModelPpiMembersInjector.injectGson(instance, gsonProvider.get());
        DeviceDetailModelPpiMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
