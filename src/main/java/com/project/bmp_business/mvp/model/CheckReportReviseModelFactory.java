/*
 * Creates a new CheckReportReviseModel every time get() is called, in two phases. The constructor
 * receives the repository manager, then CheckReportReviseModelMembersInjector's static setters
 * fill gson and application. Nothing is cached here.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckReportReviseModelFactory implements Factory<CheckReportReviseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the providers only; no value is fetched yet.
   */
  public CheckReportReviseModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CheckReportReviseModel get() {
    // gson and application are still unset while this constructor runs, so the model cannot rely
    // on them there.
    CheckReportReviseModel instance = new CheckReportReviseModel(repositoryManagerProvider.get());
    CheckReportReviseModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckReportReviseModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor; the argument order is repository manager, gson, application.
   */
  public static CheckReportReviseModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckReportReviseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
