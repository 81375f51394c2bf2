/*
 * Dagger factory for a List of VideoTaskFilePojo, backed by VideoTaskFileListModule. It keeps no
 * state, so create() always returns one static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoTaskFileListFactory implements Factory<List<VideoTaskFilePojo>> {
  private static final VideoTaskFileListFactory INSTANCE = new VideoTaskFileListFactory();

  /**
   * Each call returns a fresh empty list; any sharing comes from a caching wrapper.
   */
  @Override
  public List<VideoTaskFilePojo> get() {
    return Preconditions.checkNotNull(VideoTaskFileListModule.provideVideoTaskFileList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoTaskFileListFactory create() {
    return INSTANCE;
  }
}
