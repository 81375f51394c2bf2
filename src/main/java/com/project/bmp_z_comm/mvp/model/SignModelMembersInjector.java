/*
 * Sets gson and application on a SignModel by direct field writes, from stored providers or
 * explicit arguments, so the fields must not be private.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SignModelMembersInjector implements MembersInjector<SignModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Assigns gson, then application, on each call, replacing any earlier values.
   */
  @Override
  public void injectMembers(SignModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  /**
   * Needs no injector instance; SignModelFactory calls it right after construction.
   */
  public static void injectGson(SignModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SignModel instance, Application application) {
    instance.application = application;
  }
}
