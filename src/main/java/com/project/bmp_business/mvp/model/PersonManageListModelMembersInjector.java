/*
 * Writes gson and application into a PersonManageListModel that already exists. The factory calls
 * the static setters right after construction, while injectMembers instead takes one value from
 * each stored provider.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PersonManageListModelMembersInjector implements MembersInjector<PersonManageListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonManageListModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The fetch order is gson, then application, and a second call overwrites both fields.
   */
  @Override
  public void injectMembers(PersonManageListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package.
   */
  public static void injectGson(PersonManageListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PersonManageListModel instance, Application application) {
    instance.application = application;
  }
}
