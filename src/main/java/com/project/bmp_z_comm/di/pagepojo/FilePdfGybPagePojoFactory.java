/*
 * Dagger factory for FilePdfGybPagePojo. It keeps no state, so create() always returns one static
 * INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.FilePdfGybPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilePdfGybPagePojoFactory implements Factory<FilePdfGybPagePojo> {
  private static final FilePdfGybPagePojoFactory INSTANCE = new FilePdfGybPagePojoFactory();

  /**
   * Calls the module method anew on each call, and throws NullPointerException on a null result.
   */
  @Override
  public FilePdfGybPagePojo get() {
    return Preconditions.checkNotNull(FilePdfGybModule.provideFilePdfGybPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilePdfGybPagePojoFactory create() {
    return INSTANCE;
  }
}
