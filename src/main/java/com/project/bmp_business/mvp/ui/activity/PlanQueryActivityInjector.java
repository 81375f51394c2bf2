package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.PlanQueryPagePojo;

import dagger.b_2;

public final class PlanQueryActivityInjector
    implements b_2<PlanQueryActivity> {
  public static void injectPlanQueryPojo(PlanQueryActivity instance,
      PlanQueryPagePojo planQueryPojo) {
    instance.pagePojo = planQueryPojo;
  }
}
