/*
 * Returns a new MainEmptyModel on every get(). The repository manager is the only constructor
 * argument, and gson and application are then written through MainEmptyModelMembersInjector's
 * static setters. Because nothing is cached, each call asks all three providers again.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MainEmptyModelFactory implements Factory<MainEmptyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only keeps the providers; their values are fetched in get().
   */
  public MainEmptyModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainEmptyModel get() {
    // While this constructor runs, gson and application are still unset.
    MainEmptyModel instance = new MainEmptyModel(repositoryManagerProvider.get());
    MainEmptyModelMembersInjector.injectGson(instance, gsonProvider.get());
    MainEmptyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor, taking repository manager, gson, application.
   */
  public static MainEmptyModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainEmptyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
