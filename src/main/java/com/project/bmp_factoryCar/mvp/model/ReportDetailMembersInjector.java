/*
 * Field injector for ReportDetailModelFc. injectMembers reads gson first and then application from
 * its providers and writes them into the model's package-private fields, which requires it to
 * share the model's package.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailMembersInjector implements MembersInjector<ReportDetailModelFc> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportDetailMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ReportDetailModelFc instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * These setters are static so ReportDetailModelFactory can call them directly after constructing
   * the model.
   */
  public static void injectGson(ReportDetailModelFc instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReportDetailModelFc instance, Application application) {
    instance.application = application;
  }
}
