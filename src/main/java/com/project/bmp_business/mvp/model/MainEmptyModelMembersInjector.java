/*
 * Fills gson and application on a MainEmptyModel that is already constructed. The factory calls
 * the static setters with its own provider values, while injectMembers fetches from the providers
 * passed to this constructor.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainEmptyModelMembersInjector implements MembersInjector<MainEmptyModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainEmptyModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Makes one fetch per provider on each call, gson first, so repeating it replaces both fields.
   */
  @Override
  public void injectMembers(MainEmptyModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(MainEmptyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MainEmptyModel instance, Application application) {
    instance.application = application;
  }
}
