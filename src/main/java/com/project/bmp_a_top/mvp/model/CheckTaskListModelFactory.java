/*
 * Builds a fresh CheckTaskListModel on each get() call from three providers held in its fields.
 * The repository manager goes into the constructor. The Gson and Application values are then
 * written into the model's fields through the static setters of CheckTaskListModelMembersInjector,
 * the same setters its injectMembers uses. create is only a static shortcut for the constructor.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckTaskListModelFactory implements Factory<CheckTaskListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public CheckTaskListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call asks all three providers again and returns a new model; nothing is cached here,
     * and values from the providers are stored without any null check.
     */
    @Override
    public CheckTaskListModel get() {
        // Only the IRepositoryManager value reaches the constructor; gson and application are set afterwards, so
        // the constructor cannot use them.
        CheckTaskListModel instance = new CheckTaskListModel(repositoryManagerProvider.get());
        CheckTaskListModelMembersInjector.injectGson(instance, gsonProvider.get());
        CheckTaskListModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static CheckTaskListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CheckTaskListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
