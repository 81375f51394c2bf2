/*
 * Builds ReportDetailModelLfn objects in two steps: the constructor receives the repository
 * manager, then the static setters of ReportDetailModelLfnMembersInjector write gson and
 * application into the new object. The three providers are only stored up front and asked for
 * values inside get(), so each get() yields a separate instance filled with whatever the providers
 * return at that moment.
 */
package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The constructor takes only repositoryManagerProvider's value; gson and application arrive
 * afterwards as fields.
 */
public final class ReportDetailModelLfnFactory implements Factory<ReportDetailModelLfn> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ReportDetailModelLfnFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Same as calling the constructor; nothing is fetched from any provider here.
     */
    public static ReportDetailModelLfnFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ReportDetailModelLfnFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public ReportDetailModelLfn get() {
        // The field writes below can only happen after construction, so the constructor body runs
        // before gson and application are injected.
        ReportDetailModelLfn instance = new ReportDetailModelLfn(this.repositoryManagerProvider.get());
        ReportDetailModelLfnMembersInjector.injectGson(instance, this.gsonProvider.get());
        ReportDetailModelLfnMembersInjector.injectApplication(instance, this.applicationProvider.get());
        return instance;
    }
}
