/*
 * Creates `DeviceDetailModelVps`. It takes the repository manager for the constructor, then
 * assigns Gson and Application through the members injector's static setters. Providers are stored
 * rather than values, so each `get` makes a new model unless a caching provider wraps the factory.
 */
package com.project.bmp_vesselpressure.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceDetailModelVpsFactory implements Factory<DeviceDetailModelVps> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Equivalent to the static `create`; it only keeps the three providers for later `get` calls.
     */
    public DeviceDetailModelVpsFactory(
            Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static DeviceDetailModelVpsFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new DeviceDetailModelVpsFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public DeviceDetailModelVps get() {
        // Construction must come before field injection, which needs an instance to assign to.
        DeviceDetailModelVps instance = new DeviceDetailModelVps(repositoryManagerProvider.get());
        DeviceDetailModelVpsMembersInjector.injectGson(instance, gsonProvider.get());
        DeviceDetailModelVpsMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
