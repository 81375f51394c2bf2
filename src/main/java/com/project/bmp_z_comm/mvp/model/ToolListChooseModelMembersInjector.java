/*
 * Fills gson and application on an existing ToolListChooseModel, either from the two providers it
 * holds or from values given to the static setters.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ToolListChooseModelMembersInjector implements MembersInjector<ToolListChooseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ToolListChooseModelMembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Resolves the providers anew each time, gson first, and stores whatever they return, null
   * included.
   */
  @Override
  public void injectMembers(ToolListChooseModel instance) {
    instance.gson = mGsonProvider.get();
    instance.application = mApplicationProvider.get();
  }

  public static void injectGson(ToolListChooseModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Changes application alone, leaving gson as it was.
   */
  public static void injectApplication(ToolListChooseModel instance, Application application) {
    instance.application = application;
  }
}
