/*
 * Creates FileViewMulModel instances. get builds the model around the repository manager, then
 * passes gson and application to FileViewMulModel_MembersInjector.injectGson and
 * injectApplication. create is a static path to the same constructor.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileViewMulModelFactory implements Factory<FileViewMulModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without resolving them.
   */
  public FileViewMulModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The two setter calls follow construction, so the FileViewMulModel constructor cannot rely on
   * gson or application. Every call yields a new model and calls each provider once.
   */
  @Override
  public FileViewMulModel get() {
    FileViewMulModel instance = new FileViewMulModel(repositoryManagerProvider.get());
    FileViewMulModel_MembersInjector.injectGson(instance, gsonProvider.get());
    FileViewMulModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static FileViewMulModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FileViewMulModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
