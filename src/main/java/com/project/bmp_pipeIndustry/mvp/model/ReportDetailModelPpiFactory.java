/*
 * Builds ReportDetailModelPpi instances. The constructor and create() only store the providers.
 * Each get() constructs a new model from the repository manager, then writes Gson and Application
 * into it through ReportDetailModelPpiMembersInjector. DaggerReportDetailComponent wraps this
 * factory in DoubleCheck, so that component calls get() only once.
 */
package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReportDetailModelPpiFactory implements Factory<ReportDetailModelPpi> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ReportDetailModelPpiFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ReportDetailModelPpiFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ReportDetailModelPpiFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The fields are set after construction, so the model's constructor cannot use them. Providers
     * are called in order: repository manager, Gson, then Application.
     */
    @Override
    public ReportDetailModelPpi get() {
        ReportDetailModelPpi instance = new ReportDetailModelPpi(repositoryManagerProvider.get());
        ReportDetailModelPpiMembersInjector.injectGson(instance, gsonProvider.get());
        ReportDetailModelPpiMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
