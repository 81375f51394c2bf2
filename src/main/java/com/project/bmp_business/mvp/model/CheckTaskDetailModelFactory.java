/*
 * Produces a new CheckTaskDetailModel on each get() call from four providers. The repository
 * manager is passed to the constructor, and gson, application and a CheckTaskDetailPagePojo are
 * then written in that order through CheckTaskDetailModelMembersInjector's static setters. The
 * factory keeps no instance, so each call queries all four providers again.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckTaskDetailModelFactory implements Factory<CheckTaskDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This fourth dependency is not shared with the three-provider factories; its value lands in the
   * model's pagePojo field.
   */
  private final Provider<CheckTaskDetailPagePojo> checkTaskDetailPagePojoProvider;

  public CheckTaskDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<CheckTaskDetailPagePojo> checkTaskDetailPagePojoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.checkTaskDetailPagePojoProvider = checkTaskDetailPagePojoProvider;
  }

  @Override
  public CheckTaskDetailModel get() {
    // None of the three injected fields is set yet while the constructor runs.
    CheckTaskDetailModel instance = new CheckTaskDetailModel(repositoryManagerProvider.get());
    CheckTaskDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckTaskDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // The page pojo is assigned last, after gson and application.
    CheckTaskDetailModelMembersInjector.injectCheckTaskDetailPagePojo(instance, checkTaskDetailPagePojoProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; the page pojo provider comes last.
   */
  public static CheckTaskDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<CheckTaskDetailPagePojo> checkTaskDetailPagePojoProvider) {
    return new CheckTaskDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, checkTaskDetailPagePojoProvider);
  }
}
