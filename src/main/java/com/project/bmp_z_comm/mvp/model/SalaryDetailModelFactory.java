/*
 * Produces SalaryDetailModel instances from three providers. get passes the repository manager to
 * the constructor, then writes gson and application using SalaryDetailModelMembersInjector's
 * static setters, and returns a new model on every call. If a provider throws, get fails and no
 * model is handed out. create is the static form of the constructor.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SalaryDetailModelFactory implements Factory<SalaryDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only keeps the providers; their values are fetched inside get.
   */
  public SalaryDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SalaryDetailModel get() {
    // The IRepositoryManager value goes into the constructor and gson and application are set after it, so the
    // constructor must not read them.
    SalaryDetailModel instance = new SalaryDetailModel(repositoryManagerProvider.get());
    SalaryDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    SalaryDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Takes the providers in constructor order: repository manager, gson, application.
   */
  public static SalaryDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SalaryDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
