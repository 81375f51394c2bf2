/*
 * Returns the check-report list from CheckReportModule as a Dagger Factory. Nothing is cached
 * here, so each get() yields a new empty list.
 */
package com.project.bmp_a_top.di.providers;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CheckReportListFactory implements Factory<List<AL_CheckReportListPojo>> {
  private static final CheckReportListFactory INSTANCE = new CheckReportListFactory();

  @Override
  public List<AL_CheckReportListPojo> get() {
    // Throws NullPointerException with this message if the provider returns null.
    return Preconditions.checkNotNull(
        CheckReportModule.provideCheckReportList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckReportListFactory getInstance() {
    return INSTANCE;
  }
}
