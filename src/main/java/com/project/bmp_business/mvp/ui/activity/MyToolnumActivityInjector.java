/*
 * Writes a ToolNumPagePojo into MyToolnumActivity's pagePojo field via a static call; calling
 * injectMembers instead fails with UnsupportedOperationException.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.ToolNumPagePojo;

import dagger.MembersInjector;

public final class MyToolnumActivityInjector
    implements MembersInjector<MyToolnumActivity> {
  @Override
  public void injectMembers(MyToolnumActivity instance) {
    // Injection is done only through the static injectToolNumPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectToolNumPojo(MyToolnumActivity instance,
      ToolNumPagePojo toolNumPojo) {
    // A null argument is assigned as given.
    instance.pagePojo = toolNumPojo;
  }
}
