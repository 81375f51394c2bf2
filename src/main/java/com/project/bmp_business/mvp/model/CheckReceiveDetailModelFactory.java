/*
 * Builds CheckReceiveDetailModel objects, giving the repository manager to the constructor and
 * then assigning Gson and Application through CheckReceiveDetailModelMembersInjector. The
 * providers are stored until get() asks for a model.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckReceiveDetailModelFactory implements Factory<CheckReceiveDetailModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public CheckReceiveDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Wraps the providers; none is resolved here.
   */
  public static CheckReceiveDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckReceiveDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CheckReceiveDetailModel get() {
    // Each get() constructs a separate model and resolves each provider again. Because injection
    // follows construction, the constructor cannot count on the Gson or Application set here.
    CheckReceiveDetailModel instance = new CheckReceiveDetailModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.CheckReceiveDetailModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.CheckReceiveDetailModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
