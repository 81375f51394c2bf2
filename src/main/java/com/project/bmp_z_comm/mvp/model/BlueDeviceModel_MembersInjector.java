/*
 * Injects application and gson into a BlueDeviceModel that already exists. injectMembers takes
 * both from its providers, while the factory calls the static setters directly with values it has
 * resolved.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlueDeviceModel_MembersInjector implements MembersInjector<BlueDeviceModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public BlueDeviceModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(BlueDeviceModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(BlueDeviceModel instance, Application application) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.application = application;
  }

  public static void injectGson(BlueDeviceModel instance, Gson gson) {
    instance.gson = gson;
  }
}
