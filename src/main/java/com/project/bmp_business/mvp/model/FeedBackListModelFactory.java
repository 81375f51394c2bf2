/*
 * Supplies FeedBackListModel objects. The constructor receives the repository manager, and Gson
 * and Application are added afterwards through FeedBackListModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackListModelFactory implements Factory<FeedBackListModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public FeedBackListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static FeedBackListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedBackListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public FeedBackListModel get() {
    // Every get() returns a new model and resolves each provider again. Since field injection
    // comes after construction, the constructor cannot rely on gson or application being set.
    FeedBackListModel instance = new FeedBackListModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.FeedBackListModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.FeedBackListModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
