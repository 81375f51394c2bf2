/*
 * Sets the application and gson fields on an existing BlueDeviceModelHat. injectMembers resolves
 * both from the stored providers, application first; the static setters let the factory assign
 * values it resolved itself.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlueDeviceModelHat_MembersInjector implements MembersInjector<BlueDeviceModelHat> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public BlueDeviceModelHat_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(BlueDeviceModelHat instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(BlueDeviceModelHat instance, Application application) {
    // Writes the field directly, which requires the model's field to be non-private and in this
    // package.
    instance.application = application;
  }

  public static void injectGson(BlueDeviceModelHat instance, Gson gson) {
    instance.gson = gson;
  }
}
