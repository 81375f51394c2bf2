/*
 * Builds CheckSceneDetailModel instances. get() calls the constructor with an IRepositoryManager
 * from contextProvider, then sets gson and application through the static setters of
 * CheckSceneDetailModelMembersInjector. Each call returns a new model, and create() is a static
 * wrapper over the constructor.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckSceneDetailModel_Factory implements Factory<CheckSceneDetailModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckSceneDetailModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CheckSceneDetailModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckSceneDetailModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CheckSceneDetailModel get() {
    // The fields injected below are null while the constructor runs, because they are assigned
    // only after it returns.
    CheckSceneDetailModel instance = new CheckSceneDetailModel(contextProvider.get());
    CheckSceneDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckSceneDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
