package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.b_2;

import java.util.List;

public final class PersonManageListTabActivityInjector
    implements b_2<PersonManageListTabActivity> {
  public static void injectFilterList(PersonManageListTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterPojos = filterList;
  }
}
