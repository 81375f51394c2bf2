/*
 * Sets UserCardActivity's pagePojo to a given UserCardPagePojo via a static method; injectMembers
 * cannot be used and throws on each call.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.UserCardPagePojo;

import dagger.MembersInjector;

public final class UserCardActivityInjector
    implements MembersInjector<UserCardActivity> {
  @Override
  public void injectMembers(UserCardActivity instance) {
    // Injection is done only through the static injectUserCardPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectUserCardPojo(UserCardActivity instance,
      UserCardPagePojo userCardPojo) {
    // Shares the passed object rather than copying it.
    instance.pagePojo = userCardPojo;
  }
}
