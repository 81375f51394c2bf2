/*
 * Sets the gson and application fields on a CheckReceiveListModel that already exists.
 * CheckReceiveListModelFactory uses only the two static setters, while injectMembers fetches both
 * values from the stored providers itself.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckReceiveListModelMembersInjector implements MembersInjector<CheckReceiveListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckReceiveListModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Asks gsonProvider first, then applicationProvider, and writes each result straight into the
   * model, replacing any earlier value.
   */
  @Override
  public void injectMembers(CheckReceiveListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CheckReceiveListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckReceiveListModel instance, Application application) {
    instance.application = application;
  }
}
