/*
 * Sets the two field-injected dependencies of the web-view model. This happens either through
 * injectMembers on an existing instance or through the static setters that the factory calls
 * directly.
 */
package com.project.zz_baselibrary.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LbWebViewModel_MembersInjector implements MembersInjector<LbWebViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LbWebViewModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LbWebViewModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LbWebViewModel_MembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Reads each provider once per call and assigns gson before application.
   */
  @Override
  public void injectMembers(LbWebViewModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }


  /**
   * Writes the package-private field directly, which is why this class must share the model's
   * package.
   */
  public static void injectGson(LbWebViewModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LbWebViewModel instance, Application application) {
    instance.application = application;
  }
}
