/*
 * Hands out the apply-form list bound by ApplyFormModule as a Dagger Factory by delegating to the
 * module's static method.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ApplyFormListFactory implements Factory<List<AL_ApplyFormListBean>> {
  private static final ApplyFormListFactory INSTANCE = new ApplyFormListFactory();

  @Override
  public List<AL_ApplyFormListBean> get() {
    // Each call yields a new empty ArrayList, and checkNotNull throws NullPointerException with
    // this message if the provider returns null.
    return Preconditions.checkNotNull(
        ApplyFormModule.provideApplyFormList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyFormListFactory getInstance() {
    return INSTANCE;
  }
}
