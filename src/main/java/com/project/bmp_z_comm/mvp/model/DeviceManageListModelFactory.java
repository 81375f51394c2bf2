/*
 * Produces DeviceManageListModel objects. get asks the repository manager provider for the
 * constructor argument, then hands gson and application to the static setters of
 * DeviceManageListModelMembersInjector. The factory keeps only providers, never a built model, so
 * every get call yields a new instance.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceManageListModelFactory implements Factory<DeviceManageListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get runs.
   */
  public DeviceManageListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceManageListModel get() {
    // The IRepositoryManager value arrives through the constructor and the two setters run after it, so the
    // constructor sees those fields unset.
    DeviceManageListModel instance = new DeviceManageListModel(repositoryManagerProvider.get());
    DeviceManageListModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeviceManageListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the same argument order: repository manager, gson,
   * application.
   */
  public static DeviceManageListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceManageListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
