/*
 * Stores a list of VideoTaskFilePojo into a VideoSyncUploadListActivity's taskFiles field. The
 * inherited injectMembers method always throws, so only the static setter performs injection.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;

import dagger.MembersInjector;

import java.util.List;

public final class VideoSyncUploadListActivityInjector
    implements MembersInjector<VideoSyncUploadListActivity> {
  @Override
  public void injectMembers(VideoSyncUploadListActivity instance) {
    // Injection is done only through the static injectTaskFiles method
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns the caller's list reference directly, so the activity and the caller share one list,
   * and a null argument leaves taskFiles null.
   */
  public static void injectTaskFiles(VideoSyncUploadListActivity instance,
      List<VideoTaskFilePojo> taskFiles) {
    instance.taskFiles = taskFiles;
  }
}
