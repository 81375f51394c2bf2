/*
 * Writes a ReportDetailModelPpi's package-private gson and application fields. The static methods
 * assign one given value each, as ReportDetailModelPpiFactory uses them. injectMembers instead
 * asks its own two providers for fresh values and assigns both.
 */
package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ReportDetailModelPpiMembersInjector
        implements dagger.MembersInjector<ReportDetailModelPpi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportDetailModelPpiMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Overwrites both fields regardless of their current values. Gson is set first, then
   * Application.
   */
  @Override
  public void injectMembers(ReportDetailModelPpi instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

    public static void injectGson(ReportDetailModelPpi instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ReportDetailModelPpi instance, Application application) {
        instance.application = application;
    }
}
