/*
 * Produces CheckTaskDetailModelLfs instances. get builds the object with a repository manager,
 * then sets Gson, Application and a CheckTaskDetailPagePojoLfs through the static setters of
 * CheckTaskDetailModelMembersInjector. The four providers come from create or the constructor and
 * are queried afresh on every get, so whether the page object is shared between models depends on
 * how its provider is bound.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckTaskDetailModelFactory implements Factory<CheckTaskDetailModelLfs> {
  private final Provider<IRepositoryManager> modelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CheckTaskDetailPagePojoLfs> pagePojoProvider;

  public CheckTaskDetailModelFactory(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<CheckTaskDetailPagePojoLfs> pagePojoProvider) {
    this.modelProvider = modelProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public CheckTaskDetailModelLfs get() {
    // Constructor injection happens first; the model must not touch its injected fields inside its
    // constructor, because they are still null at that point.
    CheckTaskDetailModelLfs instance = new CheckTaskDetailModelLfs(modelProvider.get());
    CheckTaskDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckTaskDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // The page object is set last, and nothing in this method relies on the order of the three
    // setters.
    CheckTaskDetailModelMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  public static CheckTaskDetailModelFactory create(
      Provider<IRepositoryManager> modelProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<CheckTaskDetailPagePojoLfs> pagePojoProvider) {
    return new CheckTaskDetailModelFactory(
        modelProvider, gsonProvider, applicationProvider, pagePojoProvider);
  }
}
