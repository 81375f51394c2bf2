package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Plain field writes with no null check; both fields must stay non-private in
 * VideoHandleListModel.
 */
public final class VideoHandleListModel_MembersInjector implements MembersInjector<VideoHandleListModel> {
  public static void injectApplication(VideoHandleListModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(VideoHandleListModel instance, Gson gson) {
    instance.gson = gson;
  }
}
