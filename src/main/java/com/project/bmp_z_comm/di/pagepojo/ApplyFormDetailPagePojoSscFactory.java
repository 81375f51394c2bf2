/*
 * Dagger factory for ApplyFormDetailPagePojoSsc. It keeps no state, so create() always returns one
 * static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoSsc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyFormDetailPagePojoSscFactory implements Factory<ApplyFormDetailPagePojoSsc> {
  private static final ApplyFormDetailPagePojoSscFactory INSTANCE = new ApplyFormDetailPagePojoSscFactory();

  /**
   * Calls the module method anew on each call with no caching, and throws NullPointerException if
   * it returns null.
   */
  @Override
  public ApplyFormDetailPagePojoSsc get() {
    return Preconditions.checkNotNull(ApplyFormDetailModule.provideApplyFormDetailPagePojoSsc(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyFormDetailPagePojoSscFactory create() {
    return INSTANCE;
  }
}
