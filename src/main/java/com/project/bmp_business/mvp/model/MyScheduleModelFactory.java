/*
 * Builds a new MyScheduleModel on every get(). The repository manager goes through the
 * constructor, and gson and application are set afterwards by MyScheduleModelMembersInjector's
 * static setters. The factory holds no instance, so each call asks all three providers again.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyScheduleModelFactory implements Factory<MyScheduleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only keeps the providers; nothing is fetched here.
   */
  public MyScheduleModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyScheduleModel get() {
    // gson and application are unset while this constructor runs.
    MyScheduleModel instance = new MyScheduleModel(repositoryManagerProvider.get());
    MyScheduleModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyScheduleModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static MyScheduleModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyScheduleModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
