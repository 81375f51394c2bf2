/*
 * Produces BlueDeviceModel instances. get() constructs the model with an IRepositoryManager taken
 * from its provider, then assigns gson and application through BlueDeviceModel_MembersInjector's
 * static setters. create() just wraps the constructor so callers can pass the three providers.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BlueDeviceModel_Factory implements Factory<BlueDeviceModel> {
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BlueDeviceModel_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BlueDeviceModel_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BlueDeviceModel_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public BlueDeviceModel get() {
    // Each call builds a fresh model. The providers are queried again every time, so no instance
    // is cached here.
    BlueDeviceModel instance = new BlueDeviceModel(contextProvider.get());
    BlueDeviceModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BlueDeviceModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
