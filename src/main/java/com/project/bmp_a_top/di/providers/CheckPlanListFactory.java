/*
 * Feeds the check-plan list from CheckPlanModule to Dagger through the Factory interface, and each
 * get() creates a fresh empty list.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CheckPlanListFactory implements Factory<List<AL_CheckPlanPojo>> {
  private static final CheckPlanListFactory INSTANCE = new CheckPlanListFactory();

  @Override
  public List<AL_CheckPlanPojo> get() {
    // checkNotNull turns a null provider result into a NullPointerException with the message
    // given.
    return Preconditions.checkNotNull(
        CheckPlanModule.provideCheckPlanList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckPlanListFactory getInstance() {
    return INSTANCE;
  }
}
