/*
 * Dagger factory for ReformItemMulPagePojo. It keeps no state, so create() always returns one
 * static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.ReformItemMulPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReformItemMulPagePojoFactory implements Factory<ReformItemMulPagePojo> {
  private static final ReformItemMulPagePojoFactory INSTANCE = new ReformItemMulPagePojoFactory();

  /**
   * Calls the module method anew on each call, and throws NullPointerException on a null result.
   */
  @Override
  public ReformItemMulPagePojo get() {
    return Preconditions.checkNotNull(ReformItemMulModule.provideReformItemMulPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReformItemMulPagePojoFactory create() {
    return INSTANCE;
  }
}
