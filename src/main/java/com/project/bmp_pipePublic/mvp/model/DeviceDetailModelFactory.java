/*
 * Produces DeviceDetailModelPpp objects. The constructor receives the repository manager, then
 * DeviceDetailModelMembersInjector sets the Gson and Application fields.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailModelFactory implements Factory<DeviceDetailModelPpp> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  /**
   * The providers are kept rather than their values, so each get call draws fresh values from
   * them; none of the three may be null.
   */
  public DeviceDetailModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public static DeviceDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManager,Provider<Gson> gson, Provider<Application> application) {
    return new DeviceDetailModelFactory(repositoryManager,gson,application);
  }

  @Override
  public DeviceDetailModelPpp get() {
    // Order matters: gson and application are assigned only after construction, so BaseModel's
    // constructor and this model's constructor see them as null.
    DeviceDetailModelPpp instance = new DeviceDetailModelPpp(repositoryManager.get());
    DeviceDetailModelMembersInjector.injectGson(instance, gson.get());
    DeviceDetailModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
