/*
 * Two static assignments that set QrcodeBindModel.gson and QrcodeBindModel.application from the
 * given values. The factory calls them after construction, Gson first.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class QrcodeBindModelMembersInjector implements MembersInjector<QrcodeBindModel> {
  @Override
  public void injectMembers(QrcodeBindModel instance) {
  }

  public static void injectGson(QrcodeBindModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(QrcodeBindModel instance, Application application) {
    instance.application = application;
  }
}
