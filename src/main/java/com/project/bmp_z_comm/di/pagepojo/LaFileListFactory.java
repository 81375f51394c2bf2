/*
 * Stateless, shared Dagger factory whose get() returns a new empty file list from LaFileListModule
 * on each call. Preconditions guards the provider's result against null.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class LaFileListFactory implements Factory<List<LaFilePojo>> {
  private static final LaFileListFactory INSTANCE = new LaFileListFactory();

  public static LaFileListFactory create() {
    return INSTANCE;
  }

  @Override
  public List<LaFilePojo> get() {
    return Preconditions.checkNotNull(
        LaFileListModule.provideLaFileList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
