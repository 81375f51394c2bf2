package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Direct assignment with no null check; both fields must stay non-private in
 * VideoSyncUploadListModel.
 */
public final class VideoSyncUploadListModel_MembersInjector implements MembersInjector<VideoSyncUploadListModel> {
  public static void injectApplication(VideoSyncUploadListModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(VideoSyncUploadListModel instance, Gson gson) {
    instance.gson = gson;
  }
}
