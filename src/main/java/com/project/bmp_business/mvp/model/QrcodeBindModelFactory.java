/*
 * Builds QrcodeBindModel objects. The repository manager is the constructor argument, and Gson and
 * Application are set afterwards through QrcodeBindModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrcodeBindModelFactory implements Factory<QrcodeBindModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public QrcodeBindModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Only wraps the providers; resolving them happens in get().
   */
  public static QrcodeBindModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new QrcodeBindModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public QrcodeBindModel get() {
    // Each call makes a new model and re-queries every provider. The gson and application fields
    // are filled once the constructor has returned, so it cannot use them.
    QrcodeBindModel instance = new QrcodeBindModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.QrcodeBindModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.QrcodeBindModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
