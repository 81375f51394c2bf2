/*
 * Sets QrcodeModel.gson and QrcodeModel.application from the given Gson and Application through
 * two static assignments. The factory calls them after construction.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class QrcodeModelMembersInjector implements MembersInjector<QrcodeModel> {
  @Override
  public void injectMembers(QrcodeModel instance) {
  }

  public static void injectGson(QrcodeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(QrcodeModel instance, Application application) {
    instance.application = application;
  }
}
