/*
 * Returns a new PersonManageListModel on each get(). The model gets its repository manager through
 * the constructor, and its gson and application afterwards from
 * PersonManageListModelMembersInjector's static setters. Nothing is cached here, so every call
 * asks all three providers for values again.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PersonManageListModelFactory implements Factory<PersonManageListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the three providers without fetching from them.
   */
  public PersonManageListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonManageListModel get() {
    // The constructor receives only the Provider<IRepositoryManager> value. gson and application are assigned
    // afterwards and are unset while it runs.
    PersonManageListModel instance = new PersonManageListModel(repositoryManagerProvider.get());
    // gson is set before application; the two setters are independent, so their order only decides
    // which provider is asked first.
    PersonManageListModelMembersInjector.injectGson(instance, gsonProvider.get());
    PersonManageListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static PersonManageListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonManageListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
