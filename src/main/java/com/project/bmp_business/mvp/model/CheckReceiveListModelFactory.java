/*
 * Builds a fresh CheckReceiveListModel on each get(). The repository manager goes through the
 * constructor, and gson and application are then set through the static setters of
 * CheckReceiveListModelMembersInjector. No instance is kept, so each call asks all three providers
 * again and returns a distinct model.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckReceiveListModelFactory implements Factory<CheckReceiveListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public CheckReceiveListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CheckReceiveListModel get() {
    // The constructor takes only the Provider<IRepositoryManager> value. gson and application are assigned
    // afterwards and are unset during construction.
    CheckReceiveListModel instance = new CheckReceiveListModel(repositoryManagerProvider.get());
    CheckReceiveListModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckReceiveListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order: repository
   * manager, gson, application.
   */
  public static CheckReceiveListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckReceiveListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
