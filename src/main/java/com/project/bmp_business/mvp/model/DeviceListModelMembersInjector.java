/*
 * Sets DeviceListModel.gson and DeviceListModel.application from the given values, one static
 * method per field. The factory calls them directly after construction.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DeviceListModelMembersInjector implements MembersInjector<DeviceListModel> {
  @Override
  public void injectMembers(DeviceListModel instance) {
  }

  public static void injectGson(DeviceListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceListModel instance, Application application) {
    instance.application = application;
  }
}
