/*
 * Assigns gson and application on an existing CheckReportReviseDetailModel. The static setters
 * write the model's fields directly, so those fields have to stay reachable from this package.
 * CheckReportReviseDetailModelFactory calls them right after the constructor.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckReportReviseDetailModelMembersInjector implements MembersInjector<CheckReportReviseDetailModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckReportReviseDetailModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Makes one provider call per field on each invocation, in the order gson, then application.
   */
  @Override
  public void injectMembers(CheckReportReviseDetailModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(CheckReportReviseDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckReportReviseDetailModel instance, Application application) {
    instance.application = application;
  }
}
