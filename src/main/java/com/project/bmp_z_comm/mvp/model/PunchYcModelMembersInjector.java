/*
 * Fills gson and application on an existing PunchYcModel, from the stored providers in
 * injectMembers or from given values in the static setters.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PunchYcModelMembersInjector implements MembersInjector<PunchYcModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PunchYcModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Gson is assigned before application, and neither value is checked for null before it is
   * stored.
   */
  @Override
  public void injectMembers(PunchYcModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  public static void injectGson(PunchYcModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Overwrites application only; gson is left as is.
   */
  public static void injectApplication(PunchYcModel instance, Application application) {
    instance.application = application;
  }
}
