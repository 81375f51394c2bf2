/*
 * Writes gson and application into a ReformItemMulModel after construction. It reads them from two
 * stored providers or takes them as arguments to the static setters.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReformItemMulModelMembersInjector implements MembersInjector<ReformItemMulModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReformItemMulModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call asks both providers again and replaces the fields in the order gson, application.
   */
  @Override
  public void injectMembers(ReformItemMulModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  /**
   * Used by ReformItemMulModelFactory right after it constructs the model.
   */
  public static void injectGson(ReformItemMulModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReformItemMulModel instance, Application application) {
    instance.application = application;
  }
}
