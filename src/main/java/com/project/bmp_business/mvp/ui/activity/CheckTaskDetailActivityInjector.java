/*
 * Sets CheckTaskDetailActivity's pagePojo field to the detail data from its provider;
 * injectMembers reads the provider once per call and passes the value to the static method.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTaskDetailActivityInjector implements MembersInjector<CheckTaskDetailActivity> {
  private final Provider<CheckTaskDetailPagePojo> detailPojoProvider;

  public CheckTaskDetailActivityInjector(Provider<CheckTaskDetailPagePojo> detailPojoProvider) {
    this.detailPojoProvider = detailPojoProvider;
  }

  @Override
  public void injectMembers(CheckTaskDetailActivity instance) {
    CheckTaskDetailActivityInjector.injectDetailPojo(instance, detailPojoProvider.get());
  }

  /**
   * Assigns directly, so pagePojo must not be private; the value, null included, is stored as
   * given.
   */
  public static void injectDetailPojo(CheckTaskDetailActivity instance,
      CheckTaskDetailPagePojo detailPojo) {
    instance.pagePojo = detailPojo;
  }
}
