/*
 * Supplies DynamicParamDetailModel instances. get builds one around the repository manager, then
 * writes gson and application through DynamicParamDetailModelMembersInjector's static setters.
 * create is a static way to build the factory from the same three providers.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DynamicParamDetailModelFactory implements Factory<DynamicParamDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers unresolved until get is called.
   */
  public DynamicParamDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Construction comes first and the setters second, so the constructor sees both fields unset.
   * Each of the three providers is called once per get.
   */
  @Override
  public DynamicParamDetailModel get() {
    DynamicParamDetailModel instance = new DynamicParamDetailModel(repositoryManagerProvider.get());
    DynamicParamDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    DynamicParamDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DynamicParamDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DynamicParamDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
