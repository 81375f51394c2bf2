package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class CheckAssignListTabActivityInjector
    implements MembersInjector<CheckAssignListTabActivity> {
  public static void injectFilterList(CheckAssignListTabActivity instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterList = filterList;
  }
}
