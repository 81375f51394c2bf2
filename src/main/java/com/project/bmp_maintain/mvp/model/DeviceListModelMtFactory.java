/*
 * Builds DeviceListModelMt instances for Dagger. Each get() call creates a new model from the
 * repository manager provider, then sets its gson and application fields through the static
 * setters of DeviceListModelMtMembersInjector. Nothing is cached in this factory.
 */
package com.project.bmp_maintain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListModelMtFactory implements Factory<DeviceListModelMt> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public DeviceListModelMtFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor runs before the two fields are set, so they are null during construction; each
   * provider is queried once per model built.
   */
  @Override
  public DeviceListModelMt get() {
    DeviceListModelMt instance = new DeviceListModelMt(repositoryManagerProvider.get());
    DeviceListModelMtMembersInjector.injectGson(instance, gsonProvider.get());
    DeviceListModelMtMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DeviceListModelMtFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceListModelMtFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
