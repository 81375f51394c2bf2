/*
 * Injects a SystemConfigPagePojo into SystemConfigActivity's pagePojo field through a static
 * method, while the interface's injectMembers just throws UnsupportedOperationException.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.SystemConfigPagePojo;

import dagger.MembersInjector;

public final class SystemConfigActivityInjector
    implements MembersInjector<SystemConfigActivity> {
  @Override
  public void injectMembers(SystemConfigActivity instance) {
    // Injection is done only through the static injectSystemConfigPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectSystemConfigPojo(SystemConfigActivity instance,
      SystemConfigPagePojo systemConfigPojo) {
    // A null argument clears the field without error.
    instance.pagePojo = systemConfigPojo;
  }
}
