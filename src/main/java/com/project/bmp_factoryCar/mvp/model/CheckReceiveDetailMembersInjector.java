/*
 * Field injector for CheckReceiveDetailModelFc. injectMembers reads gson first and then
 * application from its providers and writes them into the model's package-private fields, which is
 * why it lives in the model's package.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckReceiveDetailMembersInjector
    implements MembersInjector<CheckReceiveDetailModelFc> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckReceiveDetailMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CheckReceiveDetailModelFc instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * These setters are static so CheckReceiveDetailModelFactory can call them right after it
   * constructs the model.
   */
  public static void injectGson(CheckReceiveDetailModelFc instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckReceiveDetailModelFc instance, Application application) {
    instance.application = application;
  }
}
