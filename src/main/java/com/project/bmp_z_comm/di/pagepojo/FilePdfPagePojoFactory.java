/*
 * Dagger factory for FilePdfPagePojo. It keeps no state, so create() always returns one static
 * INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.FilePdfPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilePdfPagePojoFactory implements Factory<FilePdfPagePojo> {
  private static final FilePdfPagePojoFactory INSTANCE = new FilePdfPagePojoFactory();

  /**
   * Calls the module method anew on each call, and throws NullPointerException on a null result.
   */
  @Override
  public FilePdfPagePojo get() {
    return Preconditions.checkNotNull(FilePdfModule.provideFilePdfPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilePdfPagePojoFactory create() {
    return INSTANCE;
  }
}
