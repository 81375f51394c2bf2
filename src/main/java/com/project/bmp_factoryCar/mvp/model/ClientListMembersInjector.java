/*
 * Field injector for ClientListModelFc. injectMembers reads gson first and then application from
 * its providers and writes them into the model's package-private fields, which requires it to sit
 * in the same package.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientListMembersInjector implements MembersInjector<ClientListModelFc> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ClientListMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ClientListModelFc instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * These setters are static so ClientListModelFactory can call them directly after constructing
   * the model.
   */
  public static void injectGson(ClientListModelFc instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ClientListModelFc instance, Application application) {
    instance.application = application;
  }
}
