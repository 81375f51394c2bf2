/*
 * Builds CheckAssignListModel objects by handing the repository manager to the constructor, then
 * setting Gson and Application through CheckAssignListModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAssignListModelFactory implements Factory<CheckAssignListModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public CheckAssignListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Holds the providers only; they are first resolved inside get().
   */
  public static CheckAssignListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckAssignListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CheckAssignListModel get() {
    // Makes a fresh model per call, with all three providers queried again each time. Injection
    // into gson and application follows construction, so the constructor must not depend on either
    // field.
    CheckAssignListModel instance = new CheckAssignListModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.CheckAssignListModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.CheckAssignListModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
