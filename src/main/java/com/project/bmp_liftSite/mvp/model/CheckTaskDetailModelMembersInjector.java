/*
 * Sets the three field dependencies of a CheckTaskDetailModelLfs: Gson, Application and its page
 * object. injectMembers fetches each value from its provider and hands it to the matching static
 * setter, and the factory calls the same setters directly after constructing the model.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;

public final class CheckTaskDetailModelMembersInjector implements dagger.MembersInjector<CheckTaskDetailModelLfs> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<CheckTaskDetailPagePojoLfs> pagePojoProvider;

  public CheckTaskDetailModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<CheckTaskDetailPagePojoLfs> pagePojoProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.pagePojoProvider = pagePojoProvider;
  }

  @Override
  public void injectMembers(CheckTaskDetailModelLfs instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
    // Calling this again on the same instance overwrites all three fields with whatever the
    // providers return at that moment.
    injectPagePojo(instance, pagePojoProvider.get());
  }

  public static void injectGson(CheckTaskDetailModelLfs instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckTaskDetailModelLfs instance, Application application) {
    instance.application = application;
  }

  public static void injectPagePojo(CheckTaskDetailModelLfs instance,
      CheckTaskDetailPagePojoLfs pagePojo) {
    // Assigns straight to the field, which therefore has to stay package-visible in
    // CheckTaskDetailModelLfs.
    instance.pagePojo = pagePojo;
  }
}
