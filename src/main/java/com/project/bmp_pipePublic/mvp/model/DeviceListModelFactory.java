/*
 * Creates DeviceListModelPpp objects. The repository manager goes to the constructor, then Gson
 * and Application are set through DeviceListModelMembersInjector.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListModelFactory implements Factory<DeviceListModelPpp> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  /**
   * Each provider is dereferenced on every get call, so all three must be non-null.
   */
  public DeviceListModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public static DeviceListModelFactory create(
      Provider<IRepositoryManager> repositoryManager,Provider<Gson> gson, Provider<Application> application) {
    return new DeviceListModelFactory(repositoryManager,gson,application);
  }

  @Override
  public DeviceListModelPpp get() {
    // Because the fields are set afterwards, code run by this constructor or DeviceListModelComm's
    // constructor finds gson and application null.
    DeviceListModelPpp instance = new DeviceListModelPpp(repositoryManager.get());
    DeviceListModelMembersInjector.injectGson(instance, gson.get());
    DeviceListModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
