/*
 * Provides the role-menu list, which comes from ApplyFormModule, through Dagger's Factory
 * interface.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RoleMenuListFactory implements Factory<List<AL_RoleMenuPojo>> {
  private static final RoleMenuListFactory INSTANCE = new RoleMenuListFactory();

  @Override
  public List<AL_RoleMenuPojo> get() {
    // Each call builds a new empty list, and a null provider result throws NullPointerException.
    return Preconditions.checkNotNull(
        ApplyFormModule.provideRoleMenuList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoleMenuListFactory getInstance() {
    return INSTANCE;
  }
}
