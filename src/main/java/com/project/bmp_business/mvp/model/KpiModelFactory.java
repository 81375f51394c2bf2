/*
 * Creates KpiModel objects. The repository manager goes to the constructor, then Gson, Application
 * and a KpiPagePojo are set, in that order, through KpiModelMembersInjector. The four providers
 * are held until get() runs.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KpiModelFactory implements Factory<KpiModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  private final Provider<KpiPagePojo> kpiPagePojo;

  public KpiModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<KpiPagePojo> kpiPagePojoProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
    this.kpiPagePojo = kpiPagePojoProvider;
  }

  /**
   * Wraps the four providers without calling any of them.
   */
  public static KpiModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<KpiPagePojo> kpiPagePojoProvider) {
    return new KpiModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, kpiPagePojoProvider);
  }

  @Override
  public KpiModel get() {
    // Each get() builds a new model and fetches a Gson, Application and page pojo anew, so whether
    // two models share one KpiPagePojo depends on how its provider is scoped. All three are set
    // after the constructor returns.
    KpiModel instance = new KpiModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.KpiModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.KpiModelMembersInjector.injectApplication(instance, application.get());
    com.project.bmp_business.mvp.model.KpiModelMembersInjector.injectPagePojo(instance, kpiPagePojo.get());
    return instance;
  }
}
