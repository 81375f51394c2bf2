/*
 * Sets application and gson on an existing WebBaseViewModel. injectMembers draws both from its
 * providers, application first, and the static setters take explicit values for callers such as
 * the model's factory.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebBaseViewModel_MembersInjector implements MembersInjector<WebBaseViewModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public WebBaseViewModel_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(WebBaseViewModel instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(WebBaseViewModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(WebBaseViewModel instance, Gson gson) {
    // Direct assignment into the model's package-visible field; the model's onDestroy later sets
    // it to null.
    instance.gson = gson;
  }
}
