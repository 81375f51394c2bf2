/*
 * Supplies ToolListChooseModel instances. get constructs one with the repository manager, then
 * sets gson and application through ToolListChooseModelMembersInjector's static setters. create
 * builds the factory statically from the same providers.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ToolListChooseModelFactory implements Factory<ToolListChooseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers only; values are resolved in get.
   */
  public ToolListChooseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The setters follow construction, so the ToolListChooseModel constructor sees gson and
   * application unset. Each call yields a new model and resolves each provider once.
   */
  @Override
  public ToolListChooseModel get() {
    ToolListChooseModel instance = new ToolListChooseModel(repositoryManagerProvider.get());
    ToolListChooseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ToolListChooseModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Same argument order as the constructor.
   */
  public static ToolListChooseModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ToolListChooseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
