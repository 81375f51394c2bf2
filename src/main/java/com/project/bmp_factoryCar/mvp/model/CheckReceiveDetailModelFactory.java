/*
 * Dagger Factory that builds CheckReceiveDetailModelFc. get() constructs the model with the
 * repository manager and then sets gson and application through CheckReceiveDetailMembersInjector,
 * so both fields are still null while the constructor runs.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckReceiveDetailModelFactory implements Factory<CheckReceiveDetailModelFc> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public CheckReceiveDetailModelFactory(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static CheckReceiveDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    return new CheckReceiveDetailModelFactory(repositoryManager, gson, application);
  }

  /**
   * Nothing is cached here: each call reads all three providers and returns a new model.
   */
  @Override
  public CheckReceiveDetailModelFc get() {
    CheckReceiveDetailModelFc instance = new CheckReceiveDetailModelFc(repositoryManager.get());
    CheckReceiveDetailMembersInjector.injectGson(instance, gson.get());
    CheckReceiveDetailMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
