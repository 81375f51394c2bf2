/*
 * Two static setters that put a Gson into CheckAssignListModel.gson and an Application into
 * CheckAssignListModel.application. Each overwrites its field with whatever it is given.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CheckAssignListModelMembersInjector implements MembersInjector<CheckAssignListModel> {
  @Override
  public void injectMembers(CheckAssignListModel instance) {
  }

  public static void injectGson(CheckAssignListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CheckAssignListModel instance, Application application) {
    instance.application = application;
  }
}
