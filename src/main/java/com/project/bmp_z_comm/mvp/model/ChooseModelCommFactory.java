/*
 * Builds a new ChooseModelComm on every get call. The repository manager goes into its
 * constructor, then gson and application are written through the static setters of
 * ChooseModelCommMembersInjector. create is a static shortcut to the constructor that stores the
 * three providers.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChooseModelCommFactory implements Factory<ChooseModelComm> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChooseModelCommFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The fields are set after construction, so the ChooseModelComm constructor sees gson and
   * application unset. Each provider is queried once per call and no result is cached.
   */
  @Override
  public ChooseModelComm get() {
    ChooseModelComm instance = new ChooseModelComm(repositoryManagerProvider.get());
    ChooseModelCommMembersInjector.injectGson(instance, gsonProvider.get());
    ChooseModelCommMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ChooseModelCommFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChooseModelCommFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
