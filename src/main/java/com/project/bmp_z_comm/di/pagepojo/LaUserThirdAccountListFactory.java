/*
 * Dagger factory for a List of LaUserThirdAccountPojo, produced by
 * UserThirdAccountListModule.provideUserThirdAccountList. It keeps no state, so create() always
 * returns one static INSTANCE.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaUserThirdAccountListFactory implements Factory<List<LaUserThirdAccountPojo>> {
  private static final LaUserThirdAccountListFactory INSTANCE = new LaUserThirdAccountListFactory();

  /**
   * Calls the module method on each call, and throws NullPointerException on a null result.
   */
  @Override
  public List<LaUserThirdAccountPojo> get() {
    return Preconditions.checkNotNull(UserThirdAccountListModule.provideUserThirdAccountList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LaUserThirdAccountListFactory create() {
    return INSTANCE;
  }
}
