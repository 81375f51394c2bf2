/*
 * Injects the application and gson fields into an existing CheckReceiveDetailModelSsc.
 * injectMembers draws both from the providers given at construction, application first. The static
 * setters take explicit values, which is how the model's factory uses them.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckReceiveDetailModelSsc_MembersInjector implements MembersInjector<CheckReceiveDetailModelSsc> {
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public CheckReceiveDetailModelSsc_MembersInjector(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(CheckReceiveDetailModelSsc instance) {
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectApplication(CheckReceiveDetailModelSsc instance, Application application) {
    // Stores the argument as given, null included, into the model's package-visible field.
    instance.application = application;
  }

  public static void injectGson(CheckReceiveDetailModelSsc instance, Gson gson) {
    instance.gson = gson;
  }
}
