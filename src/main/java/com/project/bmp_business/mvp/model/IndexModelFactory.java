/*
 * Builds IndexModel objects, handing the repository manager to the constructor and then setting
 * Gson and Application through IndexModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexModelFactory implements Factory<IndexModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public IndexModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Keeps the three providers; they are resolved only in get().
   */
  public static IndexModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IndexModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public IndexModel get() {
    // Each call makes a fresh model and re-resolves every provider. The gson and application
    // fields are assigned after the constructor returns, so it cannot use them.
    IndexModel instance = new IndexModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.IndexModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.IndexModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
