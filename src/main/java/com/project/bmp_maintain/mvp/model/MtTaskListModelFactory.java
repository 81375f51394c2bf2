/*
 * Builds MtTaskListModel instances for Dagger. Each get() call constructs a new model from the
 * repository manager provider, then sets gson and application through the static setters of
 * MtTaskListModelMembersInjector. Nothing is kept between calls.
 */
package com.project.bmp_maintain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtTaskListModelFactory implements Factory<MtTaskListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MtTaskListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor finishes before gson and application are set, so both are null inside it; each
   * provider is asked once per model.
   */
  @Override
  public MtTaskListModel get() {
    MtTaskListModel instance = new MtTaskListModel(repositoryManagerProvider.get());
    MtTaskListModelMembersInjector.injectGson(instance, gsonProvider.get());
    MtTaskListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MtTaskListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MtTaskListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
