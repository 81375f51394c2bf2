/*
 * Sets an OpexDetailActivity's detailPojo field; injectMembers leaves the instance unchanged.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;

import dagger.MembersInjector;

public final class OpexDetailActivityMembersInjector implements MembersInjector<OpexDetailActivity> {
  @Override
  public void injectMembers(OpexDetailActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPagePojo(OpexDetailActivity instance, OpexDetailPagePojo detailPojo) {
    // Each call overwrites any earlier page object; null is stored without a check.
    instance.detailPojo = detailPojo;
  }
}
