/*
 * Creates BlueDeviceModelHat objects. Each get() builds a new model around the IRepositoryManager
 * from contextProvider, then sets its gson and application fields, in that order, via
 * BlueDeviceModelHat_MembersInjector's static methods.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BlueDeviceModelHat_Factory implements Factory<BlueDeviceModelHat> {
  /**
   * Despite its name, this supplies the IRepositoryManager, not an Android context.
   */
  private final Provider<IRepositoryManager> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BlueDeviceModelHat_Factory(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BlueDeviceModelHat_Factory create(Provider<IRepositoryManager> contextProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BlueDeviceModelHat_Factory(contextProvider, gsonProvider, applicationProvider);
  }

  @Override
  public BlueDeviceModelHat get() {
    // Gson and application are injected after construction, so they are still null while the
    // constructor runs.
    BlueDeviceModelHat instance = new BlueDeviceModelHat(contextProvider.get());
    BlueDeviceModelHat_MembersInjector.injectGson(instance, gsonProvider.get());
    BlueDeviceModelHat_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
