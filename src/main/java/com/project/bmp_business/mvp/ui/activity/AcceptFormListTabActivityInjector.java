package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.b_2;

import java.util.List;

public final class AcceptFormListTabActivityInjector
    implements b_2<AcceptFormListTabActivity> {
  public static void injectFilterList(AcceptFormListTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterPojos = filterList;
  }
}
