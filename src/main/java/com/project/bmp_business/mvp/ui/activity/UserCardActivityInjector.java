package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.UserCardPagePojo;

import dagger.b_2;

public final class UserCardActivityInjector
    implements b_2<UserCardActivity> {
  public static void injectUserCardPojo(UserCardActivity instance,
      UserCardPagePojo userCardPojo) {
    instance.pagePojo = userCardPojo;
  }
}
