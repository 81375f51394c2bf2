/*
 * Makes a new UserModel on every get(). Only the repository manager is a constructor argument, and
 * gson and application are then set through UserModelMembersInjector's static setters. No instance
 * is kept, so each call fetches from all three providers.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers; nothing is fetched until get().
   */
  public UserModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserModel get() {
    // Inside this constructor, gson and application are still unset.
    UserModel instance = new UserModel(repositoryManagerProvider.get());
    UserModelMembersInjector.injectGson(instance, gsonProvider.get());
    UserModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static UserModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
