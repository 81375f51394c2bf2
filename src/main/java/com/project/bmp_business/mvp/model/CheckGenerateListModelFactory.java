/*
 * Supplies CheckGenerateListModel objects. The repository manager is passed to the constructor,
 * and the Gson and Application are stored afterwards through
 * CheckGenerateListModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckGenerateListModelFactory implements Factory<CheckGenerateListModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public CheckGenerateListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Returns a factory around the three providers without calling any of them.
   */
  public static CheckGenerateListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckGenerateListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CheckGenerateListModel get() {
    // Every call yields a new model and re-queries each provider. The gson and application fields
    // are filled only after the constructor finishes, so it cannot use them.
    CheckGenerateListModel instance = new CheckGenerateListModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.CheckGenerateListModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.CheckGenerateListModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
