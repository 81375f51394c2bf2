package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.QrcodeBindPagePojo;

import dagger.MembersInjector;

public final class QrcodeBindActivityInjector
    implements MembersInjector<QrcodeBindActivity> {
  public static void injectQrcodeBindPojo(QrcodeBindActivity instance,
      QrcodeBindPagePojo qrcodeBindPojo) {
    instance.pagePojo = qrcodeBindPojo;
  }
}
