/*
 * Builds ApplyReformListModel objects for Dagger: get creates the model from a repository manager,
 * then fills its gson and application fields with the static setters of
 * ApplyReformListModelMembersInjector. Every get call asks all three providers again, so whether
 * results are shared is up to the providers' own scoping.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyReformListModelFactory implements Factory<ApplyReformListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyReformListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplyReformListModel get() {
    // The constructor argument comes first; the field setters below can only run on an instance
    // that already exists.
    ApplyReformListModel instance = new ApplyReformListModel(repositoryManagerProvider.get());
    ApplyReformListModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplyReformListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that just keeps the providers; none of them is asked for a value until get
   * is called.
   */
  public static ApplyReformListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplyReformListModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
