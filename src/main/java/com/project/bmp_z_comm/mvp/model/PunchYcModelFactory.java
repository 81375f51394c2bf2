/*
 * Produces PunchYcModel instances. get passes the repository manager to the constructor, then
 * writes gson and application through PunchYcModelMembersInjector's static setters. create builds
 * the factory from the same three providers.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PunchYcModelFactory implements Factory<PunchYcModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PunchYcModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Because the setters run after construction, the PunchYcModel constructor sees gson and
   * application unset. A new model is built and returned on every call.
   */
  @Override
  public PunchYcModel get() {
    PunchYcModel instance = new PunchYcModel(repositoryManagerProvider.get());
    PunchYcModelMembersInjector.injectGson(instance, gsonProvider.get());
    PunchYcModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Same argument order as the constructor.
   */
  public static PunchYcModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PunchYcModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
