/*
 * Static setters that each write one dependency into AcceptFormDetailModel's gson, mApplication or
 * pagePojo field. The factory calls them in that order right after construction, and each plain
 * assignment replaces any earlier value.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import dagger.MembersInjector;

public final class AcceptFormDetailModelMembersInjector implements MembersInjector<AcceptFormDetailModel> {
  @Override
  public void injectMembers(AcceptFormDetailModel instance) {
  }

  public static void injectGson(AcceptFormDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AcceptFormDetailModel instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectPagePojo(AcceptFormDetailModel instance,
      AcceptFormDetailPagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
