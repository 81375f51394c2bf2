/*
 * Dagger Factory that builds ReportDetailModelFc. get() constructs the model with the repository
 * manager and then sets gson and application via ReportDetailMembersInjector, so the constructor
 * sees both fields as null.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportDetailModelFactory implements Factory<ReportDetailModelFc> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public ReportDetailModelFactory(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ReportDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    return new ReportDetailModelFactory(repositoryManager, gson, application);
  }

  /**
   * Nothing is cached here: each call reads all three providers and returns a new model.
   */
  @Override
  public ReportDetailModelFc get() {
    ReportDetailModelFc instance = new ReportDetailModelFc(repositoryManager.get());
    ReportDetailMembersInjector.injectGson(instance, gson.get());
    ReportDetailMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
