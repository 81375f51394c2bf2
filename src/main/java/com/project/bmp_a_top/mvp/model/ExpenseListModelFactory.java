/*
 * Builds a fresh ExpenseListModel on each get() call from three providers held in its fields. The
 * repository manager goes into the constructor. The Gson and Application values are then written
 * into the model's fields through the static setters of ExpenseListModelMembersInjector, the same
 * setters its injectMembers uses. create is only a static shortcut for the constructor.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseListModelFactory implements Factory<ExpenseListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ExpenseListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call asks all three providers again and returns a new model; nothing is cached here,
     * and provider values are stored without a null check.
     */
    @Override
    public ExpenseListModel get() {
        // Only the IRepositoryManager value reaches the constructor; gson and application are set afterwards, so
        // the constructor cannot use them.
        ExpenseListModel instance = new ExpenseListModel(repositoryManagerProvider.get());
        ExpenseListModelMembersInjector.injectGson(instance, gsonProvider.get());
        ExpenseListModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static ExpenseListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ExpenseListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
