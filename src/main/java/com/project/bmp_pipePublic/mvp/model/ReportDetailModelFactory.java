/*
 * Creates ReportDetailModelPpp objects by passing the repository manager to the constructor and
 * then setting Gson and Application through ReportDetailModelMembersInjector.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportDetailModelFactory implements Factory<ReportDetailModelPpp> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  /**
   * Providers are stored without checks and dereferenced on each get, so a null provider fails
   * only when get is called.
   */
  public ReportDetailModelFactory(Provider<IRepositoryManager> repositoryManager,
                                  Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public static ReportDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManager,Provider<Gson> gson, Provider<Application> application) {
    return new ReportDetailModelFactory(repositoryManager,gson,application);
  }

  @Override
  public ReportDetailModelPpp get() {
    // Injection order is construction first, then fields, so neither gson nor application is
    // usable from BaseModel's constructor or this model's constructor.
    ReportDetailModelPpp instance = new ReportDetailModelPpp(repositoryManager.get());
    ReportDetailModelMembersInjector.injectGson(instance, gson.get());
    ReportDetailModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
