/*
 * Sets gson and application on a MainModel that already exists. MainModelFactory calls the static
 * setters after the constructor, while injectMembers fetches both values itself from its
 * providers.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainModelMembersInjector implements MembersInjector<MainModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Fetches gson before application, and each call replaces the current field values.
   */
  @Override
  public void injectMembers(MainModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(MainModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Assigns the field directly, overwriting any earlier value.
   */
  public static void injectApplication(MainModel instance, Application application) {
    instance.application = application;
  }
}
