/*
 * Supplies ReformItemMulModel instances built from three providers. get creates the model around
 * the repository manager, then fills gson and application through
 * ReformItemMulModelMembersInjector's static setters. Nothing is cached, so each call returns a
 * new model, and if any provider throws, get fails before a model is returned.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReformItemMulModelFactory implements Factory<ReformItemMulModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; no value is fetched until get.
   */
  public ReformItemMulModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReformItemMulModel get() {
    // Order matters here: the IRepositoryManager value goes in through the constructor, and gson and application
    // are set only afterwards, so the constructor cannot use them.
    ReformItemMulModel instance = new ReformItemMulModel(repositoryManagerProvider.get());
    ReformItemMulModelMembersInjector.injectGson(instance, gsonProvider.get());
    ReformItemMulModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the providers in the order repository manager,
   * gson, application.
   */
  public static ReformItemMulModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReformItemMulModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
