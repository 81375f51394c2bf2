/*
 * Dagger factory for CheckReceiveDetailPagePojoSsc, backed by CheckReceiveDetailModule. It keeps
 * no state, so create() always returns one static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckReceiveDetailFactory implements Factory<CheckReceiveDetailPagePojoSsc> {
  private static final CheckReceiveDetailFactory INSTANCE = new CheckReceiveDetailFactory();

  /**
   * Calls the module method anew on each call, and throws NullPointerException on a null result.
   */
  @Override
  public CheckReceiveDetailPagePojoSsc get() {
    return Preconditions.checkNotNull(CheckReceiveDetailModule.provideCheckReceiveDetailPagePojoSsc(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckReceiveDetailFactory create() {
    return INSTANCE;
  }
}
