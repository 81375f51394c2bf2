/*
 * Builds ReformTaskDetailModel instances. get constructs one around the repository manager, then
 * sets gson and application through ReformTaskDetailModelMembersInjector's static setters. create
 * wraps the constructor for static use.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReformTaskDetailModelFactory implements Factory<ReformTaskDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them.
   */
  public ReformTaskDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Construction comes before the setter calls, so the model's constructor sees gson and
   * application unset. Each call resolves all three providers once and returns a new model.
   */
  @Override
  public ReformTaskDetailModel get() {
    ReformTaskDetailModel instance = new ReformTaskDetailModel(repositoryManagerProvider.get());
    ReformTaskDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    ReformTaskDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Same provider order as the constructor.
   */
  public static ReformTaskDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReformTaskDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
