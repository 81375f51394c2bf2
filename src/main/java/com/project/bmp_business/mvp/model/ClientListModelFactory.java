/*
 * Makes a new ClientListModel on each get(). The constructor takes the repository manager, and
 * gson and application are assigned afterwards through ClientListModelMembersInjector's static
 * setters. No instance is reused, so each call queries all three providers.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClientListModelFactory implements Factory<ClientListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them.
   */
  public ClientListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClientListModel get() {
    // gson and application are not yet set inside the constructor, so it must not use them.
    ClientListModel instance = new ClientListModel(repositoryManagerProvider.get());
    ClientListModelMembersInjector.injectGson(instance, gsonProvider.get());
    ClientListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static ClientListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ClientListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
