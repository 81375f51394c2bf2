/*
 * Assigns gson and application on a ClientListModel after it has been constructed.
 * ClientListModelFactory calls the static setters directly, while injectMembers fetches both
 * values from its own providers.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ClientListModelMembersInjector implements MembersInjector<ClientListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ClientListModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * gson is fetched and set before application, and a second call overwrites both.
   */
  @Override
  public void injectMembers(ClientListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible within the package.
   */
  public static void injectGson(ClientListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ClientListModel instance, Application application) {
    instance.application = application;
  }
}
