/*
 * Creates DeviceListModelLfs objects: the repository manager goes to the constructor, then Gson
 * and Application are set through DeviceListModelMembersInjector's static setters. The providers
 * are only stored until get asks them for values.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListModelFactory implements Factory<DeviceListModelLfs> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeviceListModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceListModelLfs get() {
    // There is no caching here, so each call returns a separate model with its own device map.
    DeviceListModelLfs instance = new DeviceListModelLfs(modelProvider.get());
    DeviceListModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeviceListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DeviceListModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceListModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
