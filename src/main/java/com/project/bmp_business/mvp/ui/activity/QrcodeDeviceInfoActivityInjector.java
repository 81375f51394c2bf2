package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;

import dagger.b_2;

public final class QrcodeDeviceInfoActivityInjector
    implements b_2<QrcodeDeviceInfoActivity> {
  public static void injectQrcodeDeviceInfoPojo(QrcodeDeviceInfoActivity instance,
      QrcodeDeviceInfoPagePojo qrcodeDeviceInfoPojo) {
    instance.pagePojo = qrcodeDeviceInfoPojo;
  }
}
