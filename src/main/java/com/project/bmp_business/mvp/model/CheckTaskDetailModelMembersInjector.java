/*
 * Fills three fields of a CheckTaskDetailModel that is already built: gson, application and the
 * page pojo. injectMembers takes one value from each stored provider, while
 * CheckTaskDetailModelFactory calls the static setters itself after the constructor.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckTaskDetailModelMembersInjector implements MembersInjector<CheckTaskDetailModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CheckTaskDetailPagePojo> checkTaskDetailPagePojoProvider;

  public CheckTaskDetailModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<CheckTaskDetailPagePojo> checkTaskDetailPagePojoProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.checkTaskDetailPagePojoProvider = checkTaskDetailPagePojoProvider;
  }

  /**
   * The provider order is gson, application, then the page pojo, and each call replaces earlier
   * values.
   */
  @Override
  public void injectMembers(CheckTaskDetailModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectCheckTaskDetailPagePojo(instance, checkTaskDetailPagePojoProvider.get());
  }

  public static void injectGson(CheckTaskDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckTaskDetailModel instance, Application application) {
    instance.application = application;
  }

  /**
   * The parameter is named after its type, but the target field is pagePojo, so renaming that
   * model field means changing this assignment too.
   */
  public static void injectCheckTaskDetailPagePojo(CheckTaskDetailModel instance,
      CheckTaskDetailPagePojo checkTaskDetailPagePojo) {
    instance.pagePojo = checkTaskDetailPagePojo;
  }
}
