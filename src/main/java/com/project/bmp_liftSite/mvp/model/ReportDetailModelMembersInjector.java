/*
 * Fills the Gson and Application fields of an existing ReportDetailModelLfs. injectMembers
 * resolves both providers on each call, and ReportDetailModelFactory uses the same static setters
 * after construction.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ReportDetailModelMembersInjector implements dagger.MembersInjector<ReportDetailModelLfs> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ReportDetailModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ReportDetailModelLfs instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ReportDetailModelLfs instance, Gson gson) {
    // Writes the field directly, so the field must remain package-visible in ReportDetailModelLfs.
    instance.gson = gson;
  }

  public static void injectApplication(ReportDetailModelLfs instance, Application application) {
    instance.application = application;
  }
}
