/*
 * Creates DeviceListModel objects. The repository manager goes to the constructor, and Gson and
 * Application are then set through DeviceListModelMembersInjector.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListModelFactory implements Factory<DeviceListModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public DeviceListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Wraps the three providers unchanged; resolving them waits until get().
   */
  public static DeviceListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public DeviceListModel get() {
    // Makes a new model per get() and consults each provider again. The two fields are written
    // after the constructor has returned, so that constructor cannot use them.
    DeviceListModel instance = new DeviceListModel(repositoryManager.get());
    com.project.bmp_business.mvp.model.DeviceListModelMembersInjector.injectGson(instance, gson.get());
    com.project.bmp_business.mvp.model.DeviceListModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
