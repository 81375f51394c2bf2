/*
 * Supplies Dagger with a new CommChooseModel on every get call. The repository manager provider
 * feeds the constructor, and the Gson and Application providers feed the two injected fields
 * afterwards, so each build reads all three providers once.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CommChooseModel in two steps: constructor injection first, then field injection through
 * CommChooseModelMembersInjector.
 */
public final class CommChooseModelFactory implements Factory<CommChooseModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public CommChooseModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CommChooseModel get() {
        // The constructor has to run first because the members injector only writes into an
        // instance that already exists. The model is not returned until both fields are set.
        CommChooseModel commChooseModel =
                new CommChooseModel(repositoryManagerProvider.get());
        CommChooseModelMembersInjector.injectGson(commChooseModel, gsonProvider.get());
        // Gson and Application are taken from their providers on every get, so whether two models
        // share them depends on how those providers are scoped.
        CommChooseModelMembersInjector.injectApplication(commChooseModel, applicationProvider.get());
        return commChooseModel;
    }

    public static CommChooseModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new CommChooseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
