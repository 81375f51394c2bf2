package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a new CheckReportReviseDetailModel on each get(). No instance is cached here, and each
 * call asks the Provider<IRepositoryManager>, gson and application providers again.
 */
public final class CheckReportReviseDetailModelFactory implements Factory<CheckReportReviseDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckReportReviseDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CheckReportReviseDetailModel get() {
    // The constructor receives only the Provider<IRepositoryManager> value. The two injected fields below are not
    // yet set while it runs.
    CheckReportReviseDetailModel instance = new CheckReportReviseDetailModel(repositoryManagerProvider.get());
    CheckReportReviseDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckReportReviseDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CheckReportReviseDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckReportReviseDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
