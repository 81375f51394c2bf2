/*
 * Supplies Dagger with the check-report list from ActivityListModule through one shared instance;
 * each get call returns a new empty list.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CheckReportListFactory implements Factory<List<AL_CheckReportListPojo>> {
  private static final CheckReportListFactory INSTANCE = new CheckReportListFactory();

  public static CheckReportListFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public List<AL_CheckReportListPojo> get() {
    // A null result is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(
        ActivityListModule.provideCheckReportList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
