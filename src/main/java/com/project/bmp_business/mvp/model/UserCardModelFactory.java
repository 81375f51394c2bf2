/*
 * Creates a new UserCardModel each time get() is called. The repository manager goes into the
 * constructor, and gson and application are assigned afterwards through
 * UserCardModelMembersInjector's static setters. No model is cached, so every call queries all
 * three providers.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserCardModelFactory implements Factory<UserCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers only.
   */
  public UserCardModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserCardModel get() {
    // gson and application stay unset until after the constructor.
    UserCardModel instance = new UserCardModel(repositoryManagerProvider.get());
    UserCardModelMembersInjector.injectGson(instance, gsonProvider.get());
    UserCardModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper for the constructor, with the same argument order.
   */
  public static UserCardModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserCardModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
