/*
 * Stores a KpiPagePojo into a KpiActivity's kpiPage field by a static setter. The instance
 * injectMembers always throws.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.MembersInjector;

public final class KpiActivityInjector
    implements MembersInjector<KpiActivity> {
  @Override
  public void injectMembers(KpiActivity instance) {
    // Injection is done only through the static injectKpiPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectKpiPojo(KpiActivity instance, KpiPagePojo kpiPojo) {
    // This is a direct assignment, and a later call overwrites the earlier value.
    instance.kpiPage = kpiPojo;
  }
}
