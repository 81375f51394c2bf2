/*
 * Dagger factory for LaFilePojo, backed by LaFileModule.provideLaFile. It keeps no state, so
 * create() always returns one static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaFileFactory implements Factory<LaFilePojo> {
  private static final LaFileFactory INSTANCE = new LaFileFactory();

  /**
   * Builds a new object on each call.
   */
  @Override
  public LaFilePojo get() {
    return Preconditions.checkNotNull(LaFileModule.provideLaFile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LaFileFactory create() {
    return INSTANCE;
  }
}
