/*
 * Creates DeviceManageDetailModel instances from three providers, stored by the constructor or by
 * the static create. Each get call builds a new model around the repository manager, then fills
 * gson and application through the static setters of DeviceManageDetailModelMembersInjector.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceManageDetailModelFactory implements Factory<DeviceManageDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeviceManageDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The setters run after the constructor returns, so the model's constructor must not read gson
   * or application. A provider that throws aborts the call and no model is returned.
   */
  @Override
  public DeviceManageDetailModel get() {
    DeviceManageDetailModel instance = new DeviceManageDetailModel(repositoryManagerProvider.get());
    DeviceManageDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeviceManageDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DeviceManageDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceManageDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
