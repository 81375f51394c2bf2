/*
 * Builds a new WebTbsViewModel on every get(). The repository manager goes to the constructor, and
 * WebTbsViewModelMembersInjector's static setters then assign gson and application. Since no model
 * is cached, each call asks all three providers again and returns a separate instance.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebTbsViewModelFactory implements Factory<WebTbsViewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; they are first called in get().
   */
  public WebTbsViewModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebTbsViewModel get() {
    // Only the Provider<IRepositoryManager> value reaches the constructor. gson and application are still unset
    // until the two lines below.
    WebTbsViewModel instance = new WebTbsViewModel(repositoryManagerProvider.get());
    WebTbsViewModelMembersInjector.injectGson(instance, gsonProvider.get());
    WebTbsViewModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // At this point all three dependencies are assigned.
    return instance;
  }

  /**
   * Static form of the constructor, taking repository manager, gson, application.
   */
  public static WebTbsViewModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WebTbsViewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
