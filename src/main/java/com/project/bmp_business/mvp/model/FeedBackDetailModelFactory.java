/*
 * Provides FeedBackDetailModel objects by passing the repository manager to the constructor and
 * then writing Gson and Application through FeedBackDetailModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackDetailModelFactory implements Factory<FeedBackDetailModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public FeedBackDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Only stores the providers; nothing is fetched from them here.
   */
  public static FeedBackDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedBackDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public FeedBackDetailModel get() {
    // Each call builds its own model and asks every provider again. gson and then application are
    // set once construction is done, so the constructor cannot depend on either value.
    FeedBackDetailModel instance = new FeedBackDetailModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.FeedBackDetailModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.FeedBackDetailModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
