/*
 * Dagger factory for the web-view model. get() calls the constructor with the repository manager,
 * then fills the Gson and Application fields through the members injector's static setters, and
 * returns the result.
 */
package com.project.zz_baselibrary.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LbWebViewModel_Factory implements Factory<LbWebViewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LbWebViewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a fresh model and pulls one value from every provider.
   */
  @Override
  public LbWebViewModel get() {
    // Constructor injection comes first and the two fields are set afterwards, so the model's
    // constructor cannot yet see gson or application.
    LbWebViewModel instance = new LbWebViewModel(repositoryManagerProvider.get());
    LbWebViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    LbWebViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the three providers; none is queried until get() runs.
   */
  public static LbWebViewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LbWebViewModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
