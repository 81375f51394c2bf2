package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.QrcodeBindPagePojo;

import dagger.b_2;

public final class QrcodeBindActivityInjector
    implements b_2<QrcodeBindActivity> {
  public static void injectQrcodeBindPojo(QrcodeBindActivity instance,
      QrcodeBindPagePojo qrcodeBindPojo) {
    instance.pagePojo = qrcodeBindPojo;
  }
}
