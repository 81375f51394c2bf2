/*
 * Creates SignModel instances. get builds the model around the repository manager, then fills gson
 * and application through SignModelMembersInjector's static setters. create is a static route to
 * the constructor.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SignModelFactory implements Factory<SignModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SignModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The setters run after construction, so the SignModel constructor cannot use gson or
   * application. All three providers are called once per get, and a new model comes back each
   * time.
   */
  @Override
  public SignModel get() {
    SignModel instance = new SignModel(repositoryManagerProvider.get());
    SignModelMembersInjector.injectGson(instance, gsonProvider.get());
    SignModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SignModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SignModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
