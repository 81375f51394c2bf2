/*
 * Dagger factory for ApplyReformDetailPagePojo. It keeps no state, so create() always returns one
 * static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.ApplyReformDetailPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyReformDetailPagePojoFactory implements Factory<ApplyReformDetailPagePojo> {
  private static final ApplyReformDetailPagePojoFactory INSTANCE = new ApplyReformDetailPagePojoFactory();

  /**
   * Calls the module method anew on each call with no caching, and throws NullPointerException if
   * it returns null.
   */
  @Override
  public ApplyReformDetailPagePojo get() {
    return Preconditions.checkNotNull(ApplyReformDetailModule.provideApplyReformDetailPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyReformDetailPagePojoFactory create() {
    return INSTANCE;
  }
}
