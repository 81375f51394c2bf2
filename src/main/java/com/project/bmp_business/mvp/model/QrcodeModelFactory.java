/*
 * Creates QrcodeModel objects. The repository manager goes to the constructor, and Gson and
 * Application are set afterwards through QrcodeModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrcodeModelFactory implements Factory<QrcodeModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public QrcodeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Wraps the three providers without resolving them.
   */
  public static QrcodeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new QrcodeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public QrcodeModel get() {
    // Makes a new model on each call and asks each provider again. Injection of gson and
    // application follows construction, so the constructor cannot depend on them.
    QrcodeModel instance = new QrcodeModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.QrcodeModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.QrcodeModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
