package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.UserCardPagePojo;

import dagger.MembersInjector;

public final class UserCardActivityInjector
    implements MembersInjector<UserCardActivity> {
  public static void injectUserCardPojo(UserCardActivity instance,
      UserCardPagePojo userCardPojo) {
    instance.pagePojo = userCardPojo;
  }
}
