/*
 * Supplies SystemConfigModel objects by passing the repository manager to the constructor and then
 * storing Gson and Application through SystemConfigModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemConfigModelFactory implements Factory<SystemConfigModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public SystemConfigModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Holds the three providers; none is resolved until get().
   */
  public static SystemConfigModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SystemConfigModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public SystemConfigModel get() {
    // Every get() makes a separate model and fetches each dependency again. Because the fields are
    // set after the constructor returns, that constructor cannot use gson or application.
    SystemConfigModel instance = new SystemConfigModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.SystemConfigModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.SystemConfigModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
