/*
 * Creates ApplyFormDetailModel instances, passing the repository manager to the constructor and
 * then setting Gson and Application through ApplyFormDetailModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyFormDetailModelFactory implements Factory<ApplyFormDetailModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public ApplyFormDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Wraps the three providers without resolving them; that waits for get().
   */
  public static ApplyFormDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplyFormDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public ApplyFormDetailModel get() {
    // Makes a new model per call and asks every provider again. Field injection runs after
    // construction, Gson before Application, so the constructor cannot rely on the injected gson
    // or mApplication.
    ApplyFormDetailModel instance = new ApplyFormDetailModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.ApplyFormDetailModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.ApplyFormDetailModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
