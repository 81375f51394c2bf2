/*
 * Sets CheckReceiveDetailActivity's pagePojo field to the detail data from its provider;
 * injectMembers reads the provider once per call and passes the value to the static method.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.CheckReceiveDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckReceiveDetailActivityInjector implements MembersInjector<CheckReceiveDetailActivity> {
  private final Provider<CheckReceiveDetailPagePojo> detailPojoProvider;

  public CheckReceiveDetailActivityInjector(Provider<CheckReceiveDetailPagePojo> detailPojoProvider) {
    this.detailPojoProvider = detailPojoProvider;
  }

  @Override
  public void injectMembers(CheckReceiveDetailActivity instance) {
    CheckReceiveDetailActivityInjector.injectDetailPojo(instance, detailPojoProvider.get());
  }

  /**
   * Assigns directly, so pagePojo must not be private; the value, null included, is stored as
   * given.
   */
  public static void injectDetailPojo(CheckReceiveDetailActivity instance,
      CheckReceiveDetailPagePojo detailPojo) {
    instance.pagePojo = detailPojo;
  }
}
