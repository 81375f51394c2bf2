/*
 * Sets the two package-private injected fields of MtTaskDetailModel. It does both from stored
 * providers through injectMembers, or one at a time through the static setters the factory calls.
 */
package com.project.bmp_maintain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtTaskDetailModelMembersInjector implements MembersInjector<MtTaskDetailModel> {
  /**
   * Asks each provider for a value on every call, gson before application.
   */
  @Override
  public void injectMembers(MtTaskDetailModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  public MtTaskDetailModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static void injectGson(MtTaskDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MtTaskDetailModel instance, Application application) {
    instance.application = application;
  }
}
