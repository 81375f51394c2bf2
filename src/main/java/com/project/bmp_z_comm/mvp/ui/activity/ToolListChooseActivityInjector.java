/*
 * Sets the pagePojo field of a ToolListChooseActivity. Only the static setter works, because the
 * MembersInjector method throws UnsupportedOperationException.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.ToolListChoosePagePojo;

import dagger.MembersInjector;

public final class ToolListChooseActivityInjector
    implements MembersInjector<ToolListChooseActivity> {
  @Override
  public void injectMembers(ToolListChooseActivity instance) {
    // Injection is done only through the static injectPagePojo method
    throw new UnsupportedOperationException();
  }

  /**
   * The setter here is named injectPagePojo, not injectPage; it overwrites the field directly,
   * including with null.
   */
  public static void injectPagePojo(ToolListChooseActivity instance, ToolListChoosePagePojo pagePojo) {
    instance.pagePojo = pagePojo;
  }
}
