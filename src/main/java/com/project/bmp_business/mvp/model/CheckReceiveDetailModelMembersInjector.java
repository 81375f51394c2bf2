/*
 * Fills the gson and application fields of a CheckReceiveDetailModel that has already been
 * constructed. injectMembers pulls one value from each stored Provider and passes it to the static
 * setters, which other code can also call directly without going through a Provider.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckReceiveDetailModelMembersInjector implements MembersInjector<CheckReceiveDetailModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckReceiveDetailModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls each provider's get() once per call, gson first, so calling it again on the same model
   * overwrites both fields.
   */
  @Override
  public void injectMembers(CheckReceiveDetailModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CheckReceiveDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckReceiveDetailModel instance, Application application) {
    instance.application = application;
  }
}
