/*
 * Static setters that write into QrcodeDeviceInfoModel's gson2 and application2 fields, not gson
 * and application. The factory calls them after the CheckTaskListModel setters.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class QrcodeDeviceInfoModelMembersInjector implements MembersInjector<QrcodeDeviceInfoModel> {
  @Override
  public void injectMembers(QrcodeDeviceInfoModel instance) {
  }

  public static void injectGson(QrcodeDeviceInfoModel instance, Gson gson) {
    instance.gson2 = gson;
  }

  public static void injectApplication(QrcodeDeviceInfoModel instance, Application application) {
    instance.application2 = application;
  }
}
