/*
 * Dagger factory for CheckItemMulPagePojo. It keeps no state, so create() always returns one
 * static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.CheckItemMulPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckItemMulPagePojoFactory implements Factory<CheckItemMulPagePojo> {
  private static final CheckItemMulPagePojoFactory INSTANCE = new CheckItemMulPagePojoFactory();

  /**
   * Calls the module method anew on each call, and throws NullPointerException on a null result.
   */
  @Override
  public CheckItemMulPagePojo get() {
    return Preconditions.checkNotNull(CheckItemMulModule.provideCheckItemMulPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckItemMulPagePojoFactory create() {
    return INSTANCE;
  }
}
