/*
 * Writes a ClientListModelPpi's package-private gson and application fields. The static methods
 * each set one field from a value the caller already holds, as ClientListModelPpiFactory does.
 * injectMembers instead pulls fresh values from the two providers given to the constructor.
 */
package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ClientListModelPpiMembersInjector implements dagger.MembersInjector<ClientListModelPpi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ClientListModelPpiMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Overwrites whatever the fields hold, including values set earlier by the factory. Gson is
   * written before Application.
   */
  @Override
  public void injectMembers(ClientListModelPpi instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

    public static void injectGson(ClientListModelPpi instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ClientListModelPpi instance, Application application) {
        instance.application = application;
    }
}
