/*
 * Assigns a Gson to PlanQueryModel.gson and an Application to PlanQueryModel.application, one
 * static method per field. Each is a plain write that stores null if given null.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class PlanQueryModelMembersInjector implements MembersInjector<PlanQueryModel> {
  @Override
  public void injectMembers(PlanQueryModel instance) {
  }

  public static void injectGson(PlanQueryModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PlanQueryModel instance, Application application) {
    instance.application = application;
  }
}
