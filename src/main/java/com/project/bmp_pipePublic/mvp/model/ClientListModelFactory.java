/*
 * Creates ClientListModelPpp instances by calling its constructor with the repository manager and
 * then setting Gson and Application through ClientListModelMembersInjector.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientListModelFactory implements Factory<ClientListModelPpp> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  /**
   * All three providers are stored and dereferenced on every get, so none may be null.
   */
  public ClientListModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public static ClientListModelFactory create(
      Provider<IRepositoryManager> repositoryManager,Provider<Gson> gson, Provider<Application> application) {
    return new ClientListModelFactory(repositoryManager,gson,application);
  }

  @Override
  public ClientListModelPpp get() {
    // Field injection must follow construction; this constructor and ClientListModelComm's
    // constructor run while gson and application are still null.
    ClientListModelPpp instance = new ClientListModelPpp(repositoryManager.get());
    ClientListModelMembersInjector.injectGson(instance, gson.get());
    ClientListModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
