/*
 * Provides PunchModel objects by passing the repository manager to the constructor and then
 * setting Gson and Application through PunchModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PunchModelFactory implements Factory<PunchModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public PunchModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Stores the three providers; none is called here.
   */
  public static PunchModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PunchModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PunchModel get() {
    // Makes a separate model per get() and asks each provider again. Because gson and application
    // are written after construction, the constructor cannot rely on them.
    PunchModel instance = new PunchModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.PunchModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.PunchModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
