/*
 * Writes the gson and application fields of a CheckReportReviseModel after construction. The
 * factory for that model calls the static setters directly with provider values, and injectMembers
 * does the same fetch itself from the providers given to its constructor.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckReportReviseModelMembersInjector implements MembersInjector<CheckReportReviseModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckReportReviseModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call fetches fresh values from both providers and overwrites the fields.
   */
  @Override
  public void injectMembers(CheckReportReviseModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CheckReportReviseModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckReportReviseModel instance, Application application) {
    instance.application = application;
  }
}
