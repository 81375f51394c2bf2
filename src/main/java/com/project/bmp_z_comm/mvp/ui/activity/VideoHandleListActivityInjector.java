/*
 * Stores a list of VideoTaskHandlerPojo into a VideoHandleListActivity's taskList field. Callers
 * must use the static setter because injectMembers always throws.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;

import dagger.MembersInjector;

import java.util.List;

public final class VideoHandleListActivityInjector
    implements MembersInjector<VideoHandleListActivity> {
  @Override
  public void injectMembers(VideoHandleListActivity instance) {
    // Injection is done only through the static injectTaskList method
    throw new UnsupportedOperationException();
  }

  /**
   * Keeps the caller's list reference rather than a copy, so the caller and the activity share the
   * same list; null is stored as given.
   */
  public static void injectTaskList(VideoHandleListActivity instance,
      List<VideoTaskHandlerPojo> taskList) {
    instance.taskList = taskList;
  }
}
