/*
 * Builds ApplyFormListModel objects for Dagger: get constructs the model with a repository
 * manager, then sets its gson and application fields through the static setters of
 * ApplyFormListModelMembersInjector. Each get call asks all three providers again, so whether the
 * results are shared depends on how those providers are scoped.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyFormListModelFactory implements Factory<ApplyFormListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyFormListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplyFormListModel get() {
    // Constructor injection must run first, because the field setters that follow need an existing
    // instance.
    ApplyFormListModel instance = new ApplyFormListModel(repositoryManagerProvider.get());
    ApplyFormListModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplyFormListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; none of them is called until get runs.
   */
  public static ApplyFormListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplyFormListModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
