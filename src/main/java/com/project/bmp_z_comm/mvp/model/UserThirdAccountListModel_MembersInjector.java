package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Direct field writes, so both fields must stay non-private in UserThirdAccountListModel; a null
 * argument stays null.
 */
public final class UserThirdAccountListModel_MembersInjector implements MembersInjector<UserThirdAccountListModel> {
  public static void injectApplication(UserThirdAccountListModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(UserThirdAccountListModel instance, Gson gson) {
    instance.gson = gson;
  }
}
