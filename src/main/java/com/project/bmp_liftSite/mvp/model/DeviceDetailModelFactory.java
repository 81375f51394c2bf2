/*
 * Creates DeviceDetailModelLfs objects by passing a repository manager to the constructor and then
 * setting the Gson and Application fields with DeviceDetailModelMembersInjector's static setters.
 * All three providers are stored untouched until get is called.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailModelFactory implements Factory<DeviceDetailModelLfs> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeviceDetailModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceDetailModelLfs get() {
    // Each call builds a fresh instance; the fields stay null until the two setters below have
    // run.
    DeviceDetailModelLfs instance = new DeviceDetailModelLfs(modelProvider.get());
    DeviceDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeviceDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DeviceDetailModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceDetailModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
