/*
 * Builds AcceptFormDetailModel objects for Dagger. The repository manager goes to the constructor.
 * The Gson, Application and page pojo are then written into the model's fields through
 * AcceptFormDetailModelMembersInjector. The four providers are held, not resolved, until get()
 * runs.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptFormDetailModelFactory implements Factory<AcceptFormDetailModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  private final Provider<AcceptFormDetailPagePojo> acceptFormDetailPagePojo;

  public AcceptFormDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AcceptFormDetailPagePojo> acceptFormDetailPagePojoProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
    this.acceptFormDetailPagePojo = acceptFormDetailPagePojoProvider;
  }

  /**
   * Only wraps the four providers and resolves none of them, so a provider that fails shows up
   * only on a later get().
   */
  public static AcceptFormDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<AcceptFormDetailPagePojo> acceptFormDetailPagePojoProvider) {
    return new AcceptFormDetailModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider, acceptFormDetailPagePojoProvider);
  }

  @Override
  public AcceptFormDetailModel get() {
    // Every get() makes a new model and asks each provider again, so whether two models share one
    // page pojo depends on how its provider is scoped. gson, mApplication and pagePojo are
    // assigned only after the constructor returns, so the constructor cannot rely on them.
    AcceptFormDetailModel instance = new AcceptFormDetailModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.AcceptFormDetailModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.AcceptFormDetailModelMembersInjector.injectApplication(instance, application.get());
    com.project.bmp_business.mvp.model.AcceptFormDetailModelMembersInjector.injectPagePojo(instance, acceptFormDetailPagePojo.get());
    return instance;
  }
}
