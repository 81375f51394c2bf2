/*
 * Assigns gson and application on a MyScheduleModel after construction. MyScheduleModelFactory
 * uses the static setters directly, while injectMembers fetches the values from its own providers.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyScheduleModelMembersInjector implements MembersInjector<MyScheduleModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyScheduleModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * gson is fetched before application, and repeating the call overwrites both.
   */
  @Override
  public void injectMembers(MyScheduleModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * This is a direct field assignment, which requires the field to be reachable from this package.
   */
  public static void injectGson(MyScheduleModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyScheduleModel instance, Application application) {
    instance.application = application;
  }
}
