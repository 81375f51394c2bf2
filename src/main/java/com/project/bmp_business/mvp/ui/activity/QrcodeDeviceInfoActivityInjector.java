/*
 * Gives QrcodeDeviceInfoActivity its QrcodeDeviceInfoPagePojo by static field assignment;
 * injectMembers rejects every call with UnsupportedOperationException.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;

import dagger.MembersInjector;

public final class QrcodeDeviceInfoActivityInjector
    implements MembersInjector<QrcodeDeviceInfoActivity> {
  @Override
  public void injectMembers(QrcodeDeviceInfoActivity instance) {
    // Injection is done only through the static injectQrcodeDeviceInfoPojo method
    throw new UnsupportedOperationException();
  }

  public static void injectQrcodeDeviceInfoPojo(QrcodeDeviceInfoActivity instance,
      QrcodeDeviceInfoPagePojo qrcodeDeviceInfoPojo) {
    // Overwrites any earlier pagePojo value; null is stored unchanged.
    instance.pagePojo = qrcodeDeviceInfoPojo;
  }
}
