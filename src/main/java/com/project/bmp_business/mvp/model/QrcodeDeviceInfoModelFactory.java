/*
 * Builds QrcodeDeviceInfoModel objects and injects Gson and Application twice. The first pass goes
 * through CheckTaskListModelMembersInjector from the bmp_a_top package, which must accept this
 * model type. The second goes through QrcodeDeviceInfoModelMembersInjector, which fills gson2 and
 * application2.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_a_top.mvp.model.CheckTaskListModelMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrcodeDeviceInfoModelFactory implements Factory<QrcodeDeviceInfoModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public QrcodeDeviceInfoModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManagerProvider;
    this.gson = gsonProvider;
    this.application = applicationProvider;
  }

  /**
   * Wraps the three providers; none is called here.
   */
  public static QrcodeDeviceInfoModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new QrcodeDeviceInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public QrcodeDeviceInfoModel get() {
    QrcodeDeviceInfoModel instance = new QrcodeDeviceInfoModel(repositoryManager.get());
    // Each gson.get() and application.get() in this method asks the provider separately. The two
    // Gson values, and the two Application values, are the same object only if their providers
    // hand out one shared instance.
    CheckTaskListModelMembersInjector.injectGson(instance, gson.get());
    CheckTaskListModelMembersInjector.injectApplication(instance, application.get());
    QrcodeDeviceInfoModelMembersInjector.injectGson(instance, gson.get());
    QrcodeDeviceInfoModelMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
