/*
 * Sets the pagePojo field of an ApplyReformDetailActivity. The generic Dagger injectMembers path
 * always throws, so the static setter is the only working route.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.ApplyReformDetailPagePojo;

import dagger.MembersInjector;

public final class ApplyReformDetailActivityInjector
    implements MembersInjector<ApplyReformDetailActivity> {
  @Override
  public void injectMembers(ApplyReformDetailActivity instance) {
    // Injection is done only through the static injectPage method
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns the field directly, which needs pagePojo to be visible within this package; a null
   * page leaves the field null.
   */
  public static void injectPage(ApplyReformDetailActivity instance, ApplyReformDetailPagePojo page) {
    instance.pagePojo = page;
  }
}
