/*
 * Sets gson, application and the dynamic page pojo on an existing CheckTaskDynamicModel.
 * injectMembers draws one value from each of its three providers, whereas
 * CheckTaskDynamicModelFactory passes provider values to the static setters directly after
 * construction.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckTaskDynamicModelMembersInjector implements MembersInjector<CheckTaskDynamicModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CheckTaskDynamicPagePojo> checkTaskDynamicPagePojoProvider;

  public CheckTaskDynamicModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<CheckTaskDynamicPagePojo> checkTaskDynamicPagePojoProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.checkTaskDynamicPagePojoProvider = checkTaskDynamicPagePojoProvider;
  }

  /**
   * The fetch order is gson, application, then the page pojo; calling it twice overwrites all
   * three fields.
   */
  @Override
  public void injectMembers(CheckTaskDynamicModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectCheckTaskDynamicPagePojo(instance, checkTaskDynamicPagePojoProvider.get());
  }

  public static void injectGson(CheckTaskDynamicModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckTaskDynamicModel instance, Application application) {
    instance.application = application;
  }

  /**
   * The target field is dynamicPagePojo rather than a name that follows the parameter, so that
   * field must exist under this name and be visible in the package.
   */
  public static void injectCheckTaskDynamicPagePojo(CheckTaskDynamicModel instance,
      CheckTaskDynamicPagePojo checkTaskDynamicPagePojo) {
    instance.dynamicPagePojo = checkTaskDynamicPagePojo;
  }
}
