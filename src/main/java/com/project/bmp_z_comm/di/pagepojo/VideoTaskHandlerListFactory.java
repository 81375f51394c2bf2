/*
 * Dagger factory for a List of VideoTaskHandlerPojo, backed by VideoTaskHandlerListModule. It
 * keeps no state, so create() always returns one static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoTaskHandlerListFactory implements Factory<List<VideoTaskHandlerPojo>> {
  private static final VideoTaskHandlerListFactory INSTANCE = new VideoTaskHandlerListFactory();

  /**
   * Each call returns a fresh empty list, and throws NullPointerException if the module returns
   * null.
   */
  @Override
  public List<VideoTaskHandlerPojo> get() {
    return Preconditions.checkNotNull(VideoTaskHandlerListModule.provideVideoTaskHandlerList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoTaskHandlerListFactory create() {
    return INSTANCE;
  }
}
