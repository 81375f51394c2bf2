/*
 * Creates `ReportDetailModelVps`. It pulls the repository manager for the constructor, then sets
 * Gson and Application through the members injector's static setters. Providers are kept rather
 * than values, so each `get` builds a new model. `DaggerReportDetailComponent` wraps this factory
 * in a memoizing provider to keep one.
 */
package com.project.bmp_vesselpressure.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReportDetailModelVpsFactory implements Factory<ReportDetailModelVps> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Equivalent to the static `create`, which the component uses; it only stores the providers.
     */
    public ReportDetailModelVpsFactory(
            Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ReportDetailModelVpsFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ReportDetailModelVpsFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public ReportDetailModelVps get() {
        // The instance must exist before its fields can be injected, hence constructor first.
        ReportDetailModelVps instance = new ReportDetailModelVps(repositoryManagerProvider.get());
        ReportDetailModelVpsMembersInjector.injectGson(instance, gsonProvider.get());
        ReportDetailModelVpsMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
