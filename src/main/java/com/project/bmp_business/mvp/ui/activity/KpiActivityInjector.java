package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.b_2;

public final class KpiActivityInjector
    implements b_2<KpiActivity> {
  public static void injectKpiPojo(KpiActivity instance, KpiPagePojo kpiPojo) {
    instance.kpiPage = kpiPojo;
  }
}
