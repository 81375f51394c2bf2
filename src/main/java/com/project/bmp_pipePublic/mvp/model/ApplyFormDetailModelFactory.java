/*
 * Builds ApplyFormDetailModelPpp objects in two steps. The repository manager is passed to the
 * constructor. Gson and the Application are then set through the members injector's static
 * setters.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyFormDetailModelFactory implements Factory<ApplyFormDetailModelPpp> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  /**
   * Each provider is dereferenced on every get call, so none of the three may be null.
   */
  public ApplyFormDetailModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public static ApplyFormDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManager,Provider<Gson> gson, Provider<Application> application) {
    return new ApplyFormDetailModelFactory(repositoryManager,gson,application);
  }

  @Override
  public ApplyFormDetailModelPpp get() {
    // The two fields are set only after the constructor returns, so neither is available inside
    // this constructor or the superclass constructor.
    ApplyFormDetailModelPpp instance = new ApplyFormDetailModelPpp(repositoryManager.get());
    ApplyFormDetailModelMembersInjector.injectGson(instance, gson.get());
    ApplyFormDetailModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
