/*
 * Writes gson and application into an existing MainHomeModel. MainHomeModelFactory calls the
 * static setters after construction, and injectMembers performs the same assignments with values
 * taken from its stored providers.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainHomeModelMembersInjector implements MembersInjector<MainHomeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainHomeModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * gson is fetched first, then application, and a repeated call overwrites both.
   */
  @Override
  public void injectMembers(MainHomeModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this package.
   */
  public static void injectGson(MainHomeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MainHomeModel instance, Application application) {
    instance.application = application;
  }
}
