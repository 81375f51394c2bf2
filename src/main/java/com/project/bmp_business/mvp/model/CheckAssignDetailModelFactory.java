/*
 * Provides CheckAssignDetailModel objects. The repository manager is a constructor argument, while
 * Gson and Application reach the model afterwards through CheckAssignDetailModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAssignDetailModelFactory implements Factory<CheckAssignDetailModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public CheckAssignDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Keeps the three providers as given; nothing is fetched from them here.
   */
  public static CheckAssignDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckAssignDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CheckAssignDetailModel get() {
    // Each get() builds a separate model and fetches each dependency again. Because gson and
    // application are set only once the constructor has returned, code in that constructor cannot
    // rely on them.
    CheckAssignDetailModel instance = new CheckAssignDetailModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.CheckAssignDetailModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.CheckAssignDetailModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
