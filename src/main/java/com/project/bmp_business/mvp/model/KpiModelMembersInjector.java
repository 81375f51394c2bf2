/*
 * Static setters for KpiModel: the Gson goes to gson, the Application to application, and the page
 * pojo to the field kpiPage. Note that kpiPage differs from the method name injectPagePojo.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.MembersInjector;

public final class KpiModelMembersInjector implements MembersInjector<KpiModel> {
  @Override
  public void injectMembers(KpiModel instance) {
  }

  public static void injectGson(KpiModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(KpiModel instance, Application application) {
    instance.application = application;
  }

  public static void injectPagePojo(KpiModel instance, KpiPagePojo pagePojo) {
    instance.kpiPage = pagePojo;
  }
}
