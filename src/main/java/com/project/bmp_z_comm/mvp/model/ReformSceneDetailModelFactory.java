/*
 * Creates ReformSceneDetailModel instances. Each get call resolves the repository manager for the
 * constructor, then resolves gson and application and writes them with
 * ReformSceneDetailModelMembersInjector's static setters, returning a new model every time. A
 * provider that throws makes get fail with no model returned. create offers a static way to build
 * the factory.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReformSceneDetailModelFactory implements Factory<ReformSceneDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the three providers; resolution is deferred to get.
   */
  public ReformSceneDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReformSceneDetailModel get() {
    // Only the IRepositoryManager value is a constructor argument. Gson and application are set afterwards, so code
    // in the constructor must not depend on them.
    ReformSceneDetailModel instance = new ReformSceneDetailModel(repositoryManagerProvider.get());
    ReformSceneDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    ReformSceneDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Argument order matches the constructor: repository manager, gson, application.
   */
  public static ReformSceneDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReformSceneDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
