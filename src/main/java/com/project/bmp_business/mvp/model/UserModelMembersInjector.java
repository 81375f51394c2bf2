/*
 * Fills gson and application on a UserModel that is already constructed. UserModelFactory calls
 * the static setters directly, while injectMembers gets the values from its own providers.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserModelMembersInjector implements MembersInjector<UserModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * gson is set before application, and a second call replaces both fields.
   */
  @Override
  public void injectMembers(UserModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, which needs the field to be visible within this package.
   */
  public static void injectGson(UserModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserModel instance, Application application) {
    instance.application = application;
  }
}
