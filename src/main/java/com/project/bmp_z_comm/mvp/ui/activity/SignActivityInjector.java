/*
 * Sets a SignActivity's page object through a static setter, while the Dagger interface method
 * always throws.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.SignPagePojo;

import dagger.MembersInjector;

public final class SignActivityInjector implements MembersInjector<SignActivity> {
  @Override
  public void injectMembers(SignActivity instance) {
    // Injection is done only through the static injectPage method
    throw new UnsupportedOperationException();
  }

  /**
   * The target field here is signPojo, not pagePojo as in the sibling activities.
   */
  public static void injectPage(SignActivity instance, SignPagePojo page) {
    instance.signPojo = page;
  }
}
