/*
 * Creates UserThirdAccountListModel instances. get resolves the repository manager for the
 * constructor, then passes gson and application to
 * UserThirdAccountListModel_MembersInjector.injectGson and injectApplication, returning a new
 * model on each call. A provider that throws stops get before a model is returned. create is a
 * static way to build the factory.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserThirdAccountListModelFactory implements Factory<UserThirdAccountListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the three providers without calling them; values are fetched only when get runs.
   */
  public UserThirdAccountListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserThirdAccountListModel get() {
    // The IRepositoryManager value goes through the constructor, and gson and application follow as field
    // assignments, so neither may be used inside the constructor.
    UserThirdAccountListModel instance = new UserThirdAccountListModel(repositoryManagerProvider.get());
    UserThirdAccountListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    UserThirdAccountListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the providers in the order repository manager,
   * gson, application.
   */
  public static UserThirdAccountListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserThirdAccountListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
