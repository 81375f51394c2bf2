/*
 * Creates a separate MsgMessageListModel each time get() runs. The constructor is given the
 * repository manager, and gson and application follow, set through
 * MsgMessageListModelMembersInjector's static setters. No model is cached, so each call goes back
 * to all three providers.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MsgMessageListModelFactory implements Factory<MsgMessageListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers; their values are fetched only in get().
   */
  public MsgMessageListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MsgMessageListModel get() {
    // gson and application are still unset inside the constructor.
    MsgMessageListModel instance = new MsgMessageListModel(repositoryManagerProvider.get());
    MsgMessageListModelMembersInjector.injectGson(instance, gsonProvider.get());
    MsgMessageListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper for the constructor, with the same argument order.
   */
  public static MsgMessageListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MsgMessageListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
