/*
 * Builds CheckReceiveDetailModelLfs objects in two steps: the constructor receives a repository
 * manager, then the Gson and Application fields are filled through the static setters of
 * CheckReceiveDetailModelMembersInjector. create and the constructor only store the three
 * providers, and each one is queried when get runs.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckReceiveDetailModelFactory implements Factory<CheckReceiveDetailModelLfs> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckReceiveDetailModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CheckReceiveDetailModelLfs get() {
    CheckReceiveDetailModelLfs instance = new CheckReceiveDetailModelLfs(modelProvider.get());
    // The fields are set only after construction, so the model's constructor must not read gson or
    // application; every get call asks all providers again and returns a new instance.
    CheckReceiveDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckReceiveDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CheckReceiveDetailModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckReceiveDetailModelFactory(modelProvider, gsonProvider, applicationProvider);
  }
}
