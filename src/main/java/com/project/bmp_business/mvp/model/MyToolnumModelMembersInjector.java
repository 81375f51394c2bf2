/*
 * Sets gson and application on a MyToolnumModel that is already built. The factory calls the
 * static setters with its provider values, and injectMembers does the same using the providers
 * given to its constructor.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyToolnumModelMembersInjector implements MembersInjector<MyToolnumModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyToolnumModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * gson is set first, then application, and each call replaces the fields.
   */
  @Override
  public void injectMembers(MyToolnumModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(MyToolnumModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Overwrites any earlier value in the field.
   */
  public static void injectApplication(MyToolnumModel instance, Application application) {
    instance.application = application;
  }
}
