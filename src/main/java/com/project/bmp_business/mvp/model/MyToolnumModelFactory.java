/*
 * Produces a new MyToolnumModel on each get() call. The repository manager is handed to the
 * constructor, and MyToolnumModelMembersInjector's static setters then fill gson and application.
 * No instance is kept, so each call fetches from all three providers and returns a distinct model.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyToolnumModelFactory implements Factory<MyToolnumModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers; none of them is called until get().
   */
  public MyToolnumModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyToolnumModel get() {
    // Only the Provider<IRepositoryManager> value reaches the constructor. gson and application stay unset until
    // the next two lines.
    MyToolnumModel instance = new MyToolnumModel(repositoryManagerProvider.get());
    MyToolnumModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyToolnumModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // The model is returned with all three dependencies assigned.
    return instance;
  }

  /**
   * Static shortcut for the constructor, with the argument order repository manager, gson,
   * application.
   */
  public static MyToolnumModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyToolnumModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
