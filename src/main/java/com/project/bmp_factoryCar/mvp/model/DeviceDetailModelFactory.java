/*
 * Dagger Factory that builds DeviceDetailModelFc. get() constructs the model with the repository
 * manager and then sets gson and application through DeviceDetailMembersInjector, so the
 * constructor runs before either field is set.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailModelFactory implements Factory<DeviceDetailModelFc> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public DeviceDetailModelFactory(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static DeviceDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    return new DeviceDetailModelFactory(repositoryManager, gson, application);
  }

  /**
   * Nothing is cached here: each call reads all three providers and returns a new model.
   */
  @Override
  public DeviceDetailModelFc get() {
    DeviceDetailModelFc instance = new DeviceDetailModelFc(repositoryManager.get());
    DeviceDetailMembersInjector.injectGson(instance, gson.get());
    DeviceDetailMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
