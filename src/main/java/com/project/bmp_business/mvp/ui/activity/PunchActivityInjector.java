/*
 * Assigns a PunchPagePojo to PunchActivity's pagePojo field through a static helper; injectMembers
 * throws UnsupportedOperationException instead of injecting.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.PunchPagePojo;

import dagger.MembersInjector;

public final class PunchActivityInjector
    implements MembersInjector<PunchActivity> {
  @Override
  public void injectMembers(PunchActivity instance) {
    // Injection is done only through the static injectPunchPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectPunchPojo(PunchActivity instance,
      PunchPagePojo punchPojo) {
    // Null is stored without any check.
    instance.pagePojo = punchPojo;
  }
}
