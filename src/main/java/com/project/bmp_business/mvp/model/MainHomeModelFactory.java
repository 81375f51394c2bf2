/*
 * Constructs a fresh MainHomeModel on each get(). The repository manager goes to the constructor,
 * and gson and application are set afterwards via MainHomeModelMembersInjector's static setters.
 * No model is cached, so all three providers are asked again on each call.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MainHomeModelFactory implements Factory<MainHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers; nothing is fetched until get().
   */
  public MainHomeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainHomeModel get() {
    // gson and application stay unset until after this constructor returns.
    MainHomeModel instance = new MainHomeModel(repositoryManagerProvider.get());
    MainHomeModelMembersInjector.injectGson(instance, gsonProvider.get());
    MainHomeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static MainHomeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainHomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
