/*
 * Sets QrcodeBindActivity's pagePojo from a supplied QrcodeBindPagePojo via a static method; the
 * MembersInjector method throws UnsupportedOperationException whenever called.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.QrcodeBindPagePojo;

import dagger.MembersInjector;

public final class QrcodeBindActivityInjector
    implements MembersInjector<QrcodeBindActivity> {
  @Override
  public void injectMembers(QrcodeBindActivity instance) {
    // Injection is done only through the static injectQrcodeBindPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectQrcodeBindPojo(QrcodeBindActivity instance,
      QrcodeBindPagePojo qrcodeBindPojo) {
    // The activity and caller share this one object.
    instance.pagePojo = qrcodeBindPojo;
  }
}
