/*
 * Fills the gson and application fields of an already built OpexDetailModel from two providers.
 * injectMembers takes one value from each provider and passes it to the static setters, which the
 * model's factory also calls right after construction.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpexDetailModelMembersInjector implements MembersInjector<OpexDetailModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public OpexDetailModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(OpexDetailModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

    /**
     * A plain field write from another class, so the model's gson and application fields must stay
     * visible within this package.
     */
    public static void injectGson(OpexDetailModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(OpexDetailModel instance, Application application) {
        instance.application = application;
    }
}
