/*
 * Assigns gson and application on an existing UserCardModel. UserCardModelFactory uses the static
 * setters after the constructor, while injectMembers fetches both from the providers passed here.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserCardModelMembersInjector implements MembersInjector<UserCardModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserCardModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * gson is fetched first, then application, and calling again overwrites both.
   */
  @Override
  public void injectMembers(UserCardModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package.
   */
  public static void injectGson(UserCardModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserCardModel instance, Application application) {
    instance.application = application;
  }
}
