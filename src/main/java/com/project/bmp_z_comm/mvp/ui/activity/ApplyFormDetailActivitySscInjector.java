/*
 * Sets the pagePojo field of an ApplyFormDetailActivitySsc. The Dagger injectMembers method always
 * throws, so callers must use the static setter.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoSsc;

import dagger.MembersInjector;

public final class ApplyFormDetailActivitySscInjector
    implements MembersInjector<ApplyFormDetailActivitySsc> {
  @Override
  public void injectMembers(ApplyFormDetailActivitySsc instance) {
    // Injection is done only through the static injectPage method
    throw new UnsupportedOperationException();
  }

  /**
   * Writes the field directly with no null check, so passing null clears pagePojo.
   */
  public static void injectPage(ApplyFormDetailActivitySsc instance, ApplyFormDetailPagePojoSsc page) {
    instance.pagePojo = page;
  }
}
