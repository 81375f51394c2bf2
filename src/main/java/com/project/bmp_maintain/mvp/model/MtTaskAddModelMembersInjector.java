/*
 * Sets the two package-private injected fields of MtTaskAddModel. It fills both from stored
 * providers through injectMembers, or one at a time through the static setters that the factory
 * calls.
 */
package com.project.bmp_maintain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtTaskAddModelMembersInjector implements MembersInjector<MtTaskAddModel> {
  /**
   * Each call pulls a new value from both providers, gson first, then application.
   */
  @Override
  public void injectMembers(MtTaskAddModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  public MtTaskAddModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static void injectGson(MtTaskAddModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MtTaskAddModel instance, Application application) {
    instance.application = application;
  }
}
