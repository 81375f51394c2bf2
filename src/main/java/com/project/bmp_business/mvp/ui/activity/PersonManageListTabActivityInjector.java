package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class PersonManageListTabActivityInjector
    implements MembersInjector<PersonManageListTabActivity> {
  public static void injectFilterList(PersonManageListTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterPojos = filterList;
  }
}
