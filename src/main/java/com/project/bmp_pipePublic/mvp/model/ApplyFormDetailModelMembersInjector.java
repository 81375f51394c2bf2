/*
 * Assigns the Gson and Application fields of ApplyFormDetailModelPpp. The static setters write
 * straight into the package-private fields, which works only because this class shares the model's
 * package.
 */
package com.project.bmp_pipePublic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ApplyFormDetailModelMembersInjector
      implements MembersInjector<ApplyFormDetailModelPpp> {

  // The factory sets the fields through the static inject methods.
  @Override
  public void injectMembers(ApplyFormDetailModelPpp instance) {
    injectGson(instance, instance.gson);
    injectApplication(instance, instance.application);
    }

  /**
   * Stores the value as given, null included.
   */
  public static void injectGson(ApplyFormDetailModelPpp instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ApplyFormDetailModelPpp instance, Application application) {
    instance.application = application;
  }
}
