/*
 * Supplies AcceptFormListModel objects. The repository manager goes to the constructor, and Gson
 * and Application go into fields afterwards through AcceptFormListModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptFormListModelFactory implements Factory<AcceptFormListModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public AcceptFormListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Only wraps the three providers; none is resolved until get() is called.
   */
  public static AcceptFormListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AcceptFormListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AcceptFormListModel get() {
    // Each call creates a fresh model and queries each provider anew. The two fields are set only
    // after the constructor returns, so the constructor cannot use gson or mApplication.
    AcceptFormListModel instance = new AcceptFormListModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.AcceptFormListModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.AcceptFormListModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
