/*
 * Sets the gson and application fields of an ApplyFormListModel that already exists. injectMembers
 * resolves both providers and passes the values to the static setters, which the factory also
 * calls directly with values it resolved itself.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyFormListModelMembersInjector implements MembersInjector<ApplyFormListModel> {
  @Override
  public void injectMembers(ApplyFormListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyFormListModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static void injectGson(ApplyFormListModel instance, Gson gson) {
    // This is a plain field assignment, so the setter must be in the model's package, and any
    // value that arrives is stored as is, including null.
    instance.gson = gson;
  }

  public static void injectApplication(ApplyFormListModel instance, Application application) {
    instance.application = application;
  }
}
