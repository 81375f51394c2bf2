/*
 * Fills the gson and application fields of an already built ApplyReformDetailModel. It does this
 * either through injectMembers with its own providers or through the static setters that the
 * model's factory calls directly.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyReformDetailModel_MembersInjector implements MembersInjector<ApplyReformDetailModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public ApplyReformDetailModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ApplyReformDetailModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(ApplyReformDetailModel instance, Application application) {
    // Direct field write. The model's field must stay visible to this package or this line stops
    // compiling.
    instance.application = application;
  }

  public static void injectGson(ApplyReformDetailModel instance, Gson gson) {
    instance.gson = gson;
  }
}
