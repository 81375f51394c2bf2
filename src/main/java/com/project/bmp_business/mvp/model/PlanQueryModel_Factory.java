/*
 * Dagger factory that builds a new PlanQueryModel on every get call. It reads the repository
 * manager provider for the constructor, then reads Gson and Application for the two fields that
 * PlanQueryModelMembersInjector sets. Each get therefore reads each provider once.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanQueryModel_Factory implements Factory<PlanQueryModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public PlanQueryModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PlanQueryModel get() {
        // The constructor runs first because the injector can only set fields on an existing
        // instance. The model leaves this method fully populated.
        PlanQueryModel instance = new PlanQueryModel(repositoryManagerProvider.get());
        PlanQueryModelMembersInjector.injectGson(instance, gsonProvider.get());
        PlanQueryModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static PlanQueryModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new PlanQueryModel_Factory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
