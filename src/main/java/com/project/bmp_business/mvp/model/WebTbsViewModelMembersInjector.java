/*
 * Sets gson and application on an existing WebTbsViewModel. The factory calls the static setters
 * with its own provider values, while injectMembers fetches both from the providers stored here.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WebTbsViewModelMembersInjector implements MembersInjector<WebTbsViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WebTbsViewModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * gson is fetched first, then application, and repeating the call overwrites both.
   */
  @Override
  public void injectMembers(WebTbsViewModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(WebTbsViewModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Assigns the field directly, replacing any earlier value.
   */
  public static void injectApplication(WebTbsViewModel instance, Application application) {
    instance.application = application;
  }
}
