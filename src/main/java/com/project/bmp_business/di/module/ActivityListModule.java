/*
 * Dagger module that binds activity-scoped, initially empty lists of check-report entries and
 * report filters. Each provider call builds a new ArrayList, so sharing within one activity comes
 * from the scope.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ActivityListModule {
  @ActivityScope
  @Provides
  static List<AL_CheckReportListPojo> provideCheckReportList() {
    return new ArrayList<AL_CheckReportListPojo>();
  }

  @ActivityScope
  @Provides
  static List<BL_FilterBasePojo> provideReportFilterList() {
    return new ArrayList<BL_FilterBasePojo>();
  }
}
