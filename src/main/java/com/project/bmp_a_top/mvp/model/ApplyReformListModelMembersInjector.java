/*
 * Fills the gson and application fields of an existing ApplyReformListModel. injectMembers
 * resolves both providers and hands the values to the static setters, which the factory also calls
 * directly with its own resolved values.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyReformListModelMembersInjector implements MembersInjector<ApplyReformListModel> {
  @Override
  public void injectMembers(ApplyReformListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyReformListModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static void injectGson(ApplyReformListModel instance, Gson gson) {
    // This is a direct field write, so the setter must share the model's package, and whatever
    // value is passed, null included, is stored unchanged.
    instance.gson = gson;
  }

  public static void injectApplication(ApplyReformListModel instance, Application application) {
    instance.application = application;
  }
}
