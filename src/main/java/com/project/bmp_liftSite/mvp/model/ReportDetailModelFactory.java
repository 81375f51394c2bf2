/*
 * Creates ReportDetailModelLfs objects by constructing them with a repository manager and then
 * setting Gson and Application through ReportDetailModelMembersInjector's static setters. create
 * and the constructor just keep the three providers.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportDetailModelFactory implements Factory<ReportDetailModelLfs> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportDetailModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportDetailModelLfs get() {
    // Each get makes a new model; gson and application are null until the next two lines run.
    ReportDetailModelLfs instance = new ReportDetailModelLfs(modelProvider.get());
    ReportDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    ReportDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ReportDetailModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReportDetailModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
