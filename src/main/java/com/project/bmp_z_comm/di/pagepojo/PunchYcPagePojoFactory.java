/*
 * Dagger factory for PunchYcPagePojo. It keeps no state, so create() always returns one static
 * INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.PunchYcPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PunchYcPagePojoFactory implements Factory<PunchYcPagePojo> {
  private static final PunchYcPagePojoFactory INSTANCE = new PunchYcPagePojoFactory();

  /**
   * Calls the module method anew on each call, and throws NullPointerException on a null result.
   */
  @Override
  public PunchYcPagePojo get() {
    return Preconditions.checkNotNull(PunchYcModule.providePunchYcPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PunchYcPagePojoFactory create() {
    return INSTANCE;
  }
}
