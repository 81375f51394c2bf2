/*
 * Builds a new CheckTaskDynamicModel on every get(). The repository manager goes to the
 * constructor, and then gson, application and a CheckTaskDynamicPagePojo are set one after another
 * through the static setters in CheckTaskDynamicModelMembersInjector. No instance is cached, so
 * all four providers are asked again on each call.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckTaskDynamicModelFactory implements Factory<CheckTaskDynamicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This is an extra dependency compared with the plain list models; its value ends up in the
   * model's dynamicPagePojo field.
   */
  private final Provider<CheckTaskDynamicPagePojo> checkTaskDynamicPagePojoProvider;

  public CheckTaskDynamicModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<CheckTaskDynamicPagePojo> checkTaskDynamicPagePojoProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.checkTaskDynamicPagePojoProvider = checkTaskDynamicPagePojoProvider;
  }

  @Override
  public CheckTaskDynamicModel get() {
    // The constructor sees only the repository manager; gson, application and dynamicPagePojo are
    // still unset at that point.
    CheckTaskDynamicModel instance = new CheckTaskDynamicModel(repositoryManagerProvider.get());
    CheckTaskDynamicModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckTaskDynamicModelMembersInjector.injectApplication(instance, applicationProvider.get());
    CheckTaskDynamicModelMembersInjector.injectCheckTaskDynamicPagePojo(instance, checkTaskDynamicPagePojoProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, with the page pojo provider as the last argument.
   */
  public static CheckTaskDynamicModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<CheckTaskDynamicPagePojo> checkTaskDynamicPagePojoProvider) {
    return new CheckTaskDynamicModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, checkTaskDynamicPagePojoProvider);
  }
}
