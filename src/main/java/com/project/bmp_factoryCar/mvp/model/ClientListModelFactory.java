/*
 * Dagger Factory that builds ClientListModelFc. get() passes the repository manager to the
 * constructor and only afterwards sets gson and application via ClientListMembersInjector, so the
 * constructor cannot rely on those fields.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientListModelFactory implements Factory<ClientListModelFc> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public ClientListModelFactory(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ClientListModelFactory create(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    return new ClientListModelFactory(repositoryManager, gson, application);
  }

  /**
   * Nothing is cached here: every call reads all three providers and returns a new model.
   */
  @Override
  public ClientListModelFc get() {
    ClientListModelFc instance = new ClientListModelFc(repositoryManager.get());
    ClientListMembersInjector.injectGson(instance, gson.get());
    ClientListMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
