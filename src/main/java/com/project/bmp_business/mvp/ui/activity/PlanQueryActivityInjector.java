/*
 * Hands PlanQueryActivity its PlanQueryPagePojo by direct field assignment in a static method; the
 * instance injectMembers path is closed and throws.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.PlanQueryPagePojo;

import dagger.MembersInjector;

public final class PlanQueryActivityInjector
    implements MembersInjector<PlanQueryActivity> {
  @Override
  public void injectMembers(PlanQueryActivity instance) {
    // Injection is done only through the static injectPlanQueryPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectPlanQueryPojo(PlanQueryActivity instance,
      PlanQueryPagePojo planQueryPojo) {
    // Replaces whatever pagePojo held before.
    instance.pagePojo = planQueryPojo;
  }
}
