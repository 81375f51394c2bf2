/*
 * Fills the Gson and Application fields of an already built CheckReceiveDetailModelLfs.
 * injectMembers pulls both values from its providers, while the static setters let
 * CheckReceiveDetailModelFactory pass values it has already resolved.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CheckReceiveDetailModelMembersInjector implements dagger.MembersInjector<CheckReceiveDetailModelLfs> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CheckReceiveDetailModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CheckReceiveDetailModelLfs instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CheckReceiveDetailModelLfs instance, Gson gson) {
    // Writes the field directly, so it must stay visible to this package and not become private.
    instance.gson = gson;
  }

  public static void injectApplication(CheckReceiveDetailModelLfs instance,
      Application application) {
    instance.application = application;
  }
}
