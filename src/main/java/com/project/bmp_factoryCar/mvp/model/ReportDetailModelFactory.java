package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No caching here: every get() builds a new model instance.
 */
public final class ReportDetailModelFactory implements Factory<ReportDetailModelFc> {
  private final Provider<IRepositoryManager> param;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public ReportDetailModelFactory(
      Provider<IRepositoryManager> param, Provider<Gson> gson, Provider<Application> application) {
    this.param = param;
    this.gson = gson;
    this.application = application;
  }

  public static ReportDetailModelFactory create(
      Provider<IRepositoryManager> param, Provider<Gson> gson, Provider<Application> application) {
    return new ReportDetailModelFactory(param, gson, application);
  }

  @Override
  public ReportDetailModelFc get() {
    // Fields are injected after construction, so gson and application are null inside the
    // constructor.
    ReportDetailModelFc instance = new ReportDetailModelFc(param.get());
    ReportDetailMembersInjector.injectGson(instance, gson.get());
    ReportDetailMembersInjector.injectApplication(instance, application.get());
    return instance;
  }
}
