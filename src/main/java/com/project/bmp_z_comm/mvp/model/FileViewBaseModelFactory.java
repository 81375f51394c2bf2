/*
 * Builds FileViewBaseModel instances from three providers. Each get call returns a new model built
 * around the repository manager, with gson and application then filled through
 * FileViewBaseModelMembersInjector's static setters. create is a static alternative to the
 * constructor.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileViewBaseModelFactory implements Factory<FileViewBaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the providers only; their values are fetched on each get call, not once here.
   */
  public FileViewBaseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileViewBaseModel get() {
    // The constructor gets only the IRepositoryManager value. Gson and application are assigned after it returns
    // and are unset inside it.
    FileViewBaseModel instance = new FileViewBaseModel(repositoryManagerProvider.get());
    FileViewBaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    FileViewBaseModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor: repository manager, gson,
   * application.
   */
  public static FileViewBaseModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FileViewBaseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
